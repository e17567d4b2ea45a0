package com.melvorix.onexuser.domain.user

import com.melvorix.onexuser.data.session.UserSessionDataSource
import com.melvorix.onexuser.domain.exceptions.UnauthorizedException
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import user.SettingsDependency
import user.UserModel

/**
 * What the app asks about the current user: signed in or not, the user's info and switches. It
 * reads and writes the session kept by [session].
 */
class UserInteractor(private val session: UserSessionDataSource) : SettingsDependency {

    override fun isAuthorized(): Boolean = session.isAuthorized()

    override fun clearUser() = session.clear()

    fun isUnsubscribed(): Boolean = session.isUnsubscribed()

    fun setLineEnabled(enabled: Boolean) = session.setLineEnabled(enabled)

    fun setLiveEnabled(enabled: Boolean) = session.setLiveEnabled(enabled)

    /** The sub-sport of the game the user last opened; 0 when none. */
    fun getSubSportId(): Long = session.subSportId()

    /** Whether a game runs as live: it is a live game and the user has live games on. */
    fun isLiveGame(live: Boolean): Boolean = live && session.isLiveEnabled()

    /**
     * The signed-in user's info, read when subscribed; fails with [UnauthorizedException] when no
     * user is signed in.
     */
    fun getUserInfoSingle(): Single<UserInfo> = Single.fromCallable {
        if (!session.isAuthorized()) throw UnauthorizedException()
        userInfo()
    }

    /** The user now and after each change of the session (sign-in, sign-out, switches). */
    fun getUserFlow(): Flow<User> = session.changes()
        .map { User(userInfo(), session.isAuthorized()) }
        .distinctUntilChanged()

    override fun observeUser(): Flow<UserModel> =
        getUserFlow().map { UserModel(it.userInfo.userId, it.isAuthorized()) }.distinctUntilChanged()

    private fun userInfo() = UserInfo(
        userId = session.userId(),
        lnC = session.isLineEnabled(),
        lvC = session.isLiveEnabled(),
        currencySymbol = session.currencySymbol(),
    )
}
