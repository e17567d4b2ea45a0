package userinfo

import com.melvorix.onexuser.data.session.UserSessionDataSource

/** Ends the signed-in user's session on the device: tokens, user id and session key go. */
class ClearUserInfoUseCase(private val session: UserSessionDataSource) {
    fun clear() = session.clear()
}
