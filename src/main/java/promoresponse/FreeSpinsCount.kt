package promoresponse

import org.galtalin.aggregator.impl.promo.data.api.PromoGiftResponse

/** How many free-spin offers the back end listed. */
fun freeSpinsCount(responses: List<PromoGiftResponse>): Int = responses.size
