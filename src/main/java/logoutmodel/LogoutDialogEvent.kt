package logoutmodel

/** One-off events of the logout dialog. */
sealed interface LogoutDialogEvent {
    /** The dialog closes. */
    data object Dismiss : LogoutDialogEvent

    /** The back end could not be reached. */
    data object NetworkError : LogoutDialogEvent

    /** The user is logged out and the local data is wiped. */
    data object LogoutFinished : LogoutDialogEvent
}
