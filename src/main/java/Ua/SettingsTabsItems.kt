package Ua

/** A row of a settings tab. */
interface DeleteOrderUseCase

/** The row that deletes the user's account. */
data object DeleteAccountUiModel : DeleteOrderUseCase

/** The row that logs the user out, with its [title]. */
data class LogOutUiModel(val title: String) : DeleteOrderUseCase

/** A notice on a tab: its [title] and [message]; tapping it sends the row [id]. */
data class SettingsAlertUiModel(val id: Int, val title: String, val message: String) : DeleteOrderUseCase
