package couponmodels

import eventmodels.BetEvent
import org.melvorix.betting.core.zip.model.bet.BetInfo

/** A row of the coupon's list: a picked outcome, or a header that stands for the express as a whole. */
sealed class CouponEventItem {
    /** The game's event of the row; a header's is [NONE_EVENT]. */
    abstract val event: BetEvent

    /** The outcome picked on the row; a header's is [NONE_BET]. */
    abstract val betInfo: BetInfo

    /** A picked outcome on [event], of sport [sportId], [blocked] while it can't be bet on. */
    data class Event(override val event: BetEvent, override val betInfo: BetInfo, val sportId: Long, val blocked: Boolean) : CouponEventItem()

    /** The ExpressBoost header: the boost [value] and the express's coefficient [coef]. */
    data class ExpressBoost(val value: Double, val coef: Double) : CouponEventItem() {
        override val event get() = NONE_EVENT
        override val betInfo get() = NONE_BET
    }

    /** The express bonus shown as its coefficient [coef] in place of the bonus bet. */
    data class Coef(val coef: String) : CouponEventItem() {
        override val event get() = NONE_EVENT
        override val betInfo get() = NONE_BET
    }

    companion object {
        val NONE_EVENT = BetEvent(0, 0, 0, 0, 0.0, 0.0, "", "", "", "")
        val NONE_BET = BetInfo(0, 0, 0, 0.0, 0.0)
    }
}
