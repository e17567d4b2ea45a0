package mapper

import betevent.BetEventEditModel
import couponitem.CouponItem

/** Turns an edited event into the coupon item the validators check. */
object CouponItemMapper {
    fun map(event: BetEventEditModel): CouponItem = CouponItem(event.gameId, event.betType, event.betParam, event.coef)
}
