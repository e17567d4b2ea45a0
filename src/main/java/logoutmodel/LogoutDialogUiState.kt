package logoutmodel

/** What the logout dialog shows; nothing when it is the invisible variant. */
data class LogoutDialogUiState(
    val visible: Boolean,
    val message: String,
    val buttonsEnabled: Boolean,
)
