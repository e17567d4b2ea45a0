package logoutmapper

import logoutmodel.LogoutDialogState
import logoutmodel.LogoutDialogUiState
import org.example.client.R
import resources.ResourceManager

/** Maps the logout dialog's state to what it shows. */
object LogoutDialogUiMapper {
    fun map(state: LogoutDialogState, resourceManager: ResourceManager): LogoutDialogUiState =
        LogoutDialogUiState(
            visible = !state.isInvisibleDialog,
            message = resourceManager.getString(
                if (state.showDefaultMessage) R.string.logout_message_default else R.string.logout_message_save_data,
            ),
            // while the request runs the network error is hidden and the buttons wait for it
            buttonsEnabled = state.showNetworkError,
        )
}
