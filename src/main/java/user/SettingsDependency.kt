package user

/** Whether a user is signed in; the signed-in user's session on the device. */
interface SettingsDependency {
    fun isAuthorized(): Boolean

    /** Ends the signed-in user's session on the device. */
    fun clearUser()
}
