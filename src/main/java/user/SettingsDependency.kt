package user

import kotlinx.coroutines.flow.Flow

/** Whether a user is signed in; the signed-in user's session on the device. */
interface SettingsDependency {
    fun isAuthorized(): Boolean

    /** Ends the signed-in user's session on the device. */
    fun clearUser()

    /** The signed-in user now and after each change of the session. */
    fun observeUser(): Flow<UserModel>
}
