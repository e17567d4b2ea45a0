package userdata

import com.melvorix.onexuser.data.session.UserSessionDataSource
import user.SettingsDependency

/** The signed-in user as the session in the app's storage holds them. */
class UserRepository(private val session: UserSessionDataSource) : SettingsDependency {
    override fun isAuthorized(): Boolean = session.isAuthorized()

    override fun clearUser() = session.clear()

    /** The signed-in user's id; 0 with no user signed in. */
    fun userId(): Long = session.userId()
}
