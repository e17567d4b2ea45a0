package Wa

import Ua.DeleteOrderUseCase

/** The row with the signed-in user. */
data class SettingsUserCellUiModel(val userModel: UserModel) : DeleteOrderUseCase {
    /** The user's [name] and the line under it ([subtitle]: their id). */
    data class UserModel(val name: String, val subtitle: String)
}
