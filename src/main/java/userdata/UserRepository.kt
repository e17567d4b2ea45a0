package userdata

import com.melvorix.onexuser.data.session.UserSessionDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import user.SettingsDependency
import user.UserModel

/** The signed-in user as the session in the app's storage holds them. */
class UserRepository(private val session: UserSessionDataSource) : SettingsDependency {
    override fun isAuthorized(): Boolean = session.isAuthorized()

    override fun clearUser() = session.clear()

    override fun observeUser(): Flow<UserModel> =
        session.changes().map { UserModel(session.userId(), session.isAuthorized()) }.distinctUntilChanged()

    /** The signed-in user's id; 0 with no user signed in. */
    fun userId(): Long = session.userId()
}
