package logoutmodel

/** The logout dialog's state: its variant and whether a network failure may be shown. */
data class LogoutDialogState(
    val isInvisibleDialog: Boolean,
    val showDefaultMessage: Boolean,
    val showNetworkError: Boolean,
)
