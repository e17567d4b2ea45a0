package usersettings

import com.melvorix.onexuser.data.session.UserSessionDataSource

/** The signed-in user's settings as betting reads them. */
class UserSettingsInteractor(private val session: UserSessionDataSource) {
    fun isAuthorized(): Boolean = session.isAuthorized()
}
