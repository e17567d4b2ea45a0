package logoutmodel

/** What the user does in the logout dialog. */
sealed interface LogoutDialogAction

/** Closes the dialog without logging out. */
data object Cancel : LogoutDialogAction

/** Logs out and keeps the saved login and password. */
data object Logout : LogoutDialogAction

/** Logs out and also removes the saved login and password. */
data object LogoutWithData : LogoutDialogAction
