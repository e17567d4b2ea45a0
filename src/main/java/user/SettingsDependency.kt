package user

/** Whether a user is signed in. */
interface SettingsDependency {
    fun isAuthorized(): Boolean
}
