package expressmodels

import eventmodels.BetEvent

/** A day express: its [events], and whether they may go on the coupon as an express ([expressEnabled]). */
data class ExpressEvent(val id: Long, val live: Boolean, val expressEnabled: Boolean, val events: List<BetEvent>)
