package org.melvorix.coupon.impl.coupon.domain.usecases

import betting.coupon.model.CouponModel
import couponmodels.CouponEventItem
import eventmodels.BetEvent
import makebet.MakeBetError
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.betting.core.zip.model.bet.BetInfo

/**
 * The coupon's rows: each picked outcome with the event of its game, in the order picked; an
 * outcome whose game has no event is left out. The sport is the priced one where the back end gave
 * it; a row is blocked while its outcome or the priced game is.
 */
class GetConfiguredCouponEventItemsUseCase {
    fun getItems(
        betEvents: List<BetEvent>,
        sportModelsMap: Map<Long, Long>,
        betInfos: List<BetInfo>,
        couponTypeModel: CouponTypeModel,
        makeBetErrors: List<MakeBetError>,
        couponModel: CouponModel,
    ): List<CouponEventItem> = betInfos.mapNotNull { betInfo ->
        val event = betEvents.firstOrNull { it.gameId == betInfo.gameId } ?: return@mapNotNull null
        val pricedBlocked = couponModel.events.any { it.gameId == betInfo.gameId && it.blocked }
        CouponEventItem.Event(event, betInfo, sportModelsMap[betInfo.gameId] ?: event.sportId, betInfo.blocked || pricedBlocked)
    }
}
