package org.melvorix.dravenor.edit_event.domain

import app.dravenor.coupon.BetCouponView
import betevent.BetEventEditModel

/** The coupon being edited, as the edit-event screen reads it. */
class EventCardRepository(private val betCouponView: BetCouponView) {

    /** The id of the placed bet whose coupon is being edited. */
    fun editedBetId(): String = betCouponView.getHistoryItem().betId

    /** The coupon's event on the game [gameId], or null when the coupon has none. */
    fun couponEvent(gameId: Long): BetEventEditModel? = betCouponView.getBetEvents().firstOrNull { it.gameId == gameId }
}
