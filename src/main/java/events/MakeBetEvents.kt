package events

import snackbar.SnackbarModel

/** Where a make-bet screen goes next. */
sealed interface NavigationEvent {
    /** The screen closes. */
    data object Dismiss : NavigationEvent

    /** The stake passes the balance but an advance covers it: the advance dialog asks first. */
    data object ShowAdvanceDialog : NavigationEvent
}

/** A message a make-bet screen shows once. */
sealed interface MessageEvent {
    data class ShowMessage(val snackbarModel: SnackbarModel) : MessageEvent

    /** The balance can't pay the stake; [message] as the back end put it. */
    data class InsufficientFunds(val message: String) : MessageEvent

    /** The same bet was placed already. */
    data class BetExists(val message: String) : MessageEvent
}
