package com.melvorix.onexuser.domain.user

/**
 * The signed-in user as the session knows them: the id, whether line ([lnC]) and live ([lvC])
 * coefficients are on, and the symbol of the account's currency.
 */
data class UserInfo(
    val userId: Long,
    val lnC: Boolean,
    val lvC: Boolean,
    val currencySymbol: String,
)

/**
 * The user at one moment: signed in or a guest. A guest's [userInfo] has user id 0.
 */
data class User(val userInfo: UserInfo, private val authorized: Boolean) {
    fun isAuthorized(): Boolean = authorized
}
