package models

import expressmodels.ExpressEvent

/** Where a day express on its way to the coupon stands. */
sealed interface DayExpressState {
    /** Nothing is under way. */
    data object Idle : DayExpressState

    /** The user picked [expressEvent]. */
    data class EventAdded(val expressEvent: ExpressEvent) : DayExpressState

    /** The coupon holds events already: the express waits for the user to replace them. */
    data object MaxReached : DayExpressState

    /** The express is on the coupon. */
    data object Finished : DayExpressState
}
