package bonusmapper

import org.galtalin.aggregator.impl.promo.data.api.PromoGiftResponse
import promomapper.toUserBonus
import promomodel.StatusBonusResult

/** The account's bonuses from the back end's list. */
fun toStatusBonusResult(responses: List<PromoGiftResponse>): StatusBonusResult = StatusBonusResult(responses.map(::toUserBonus))
