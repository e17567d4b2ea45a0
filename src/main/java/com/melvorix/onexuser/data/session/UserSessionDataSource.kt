package com.melvorix.onexuser.data.session

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import token.TokenSource

/**
 * The signed-in user's session, kept in the app's storage: the access and refresh tokens, when the
 * access token expires, the user's id and session key, and the user's own switches. With no saved
 * access token no user is signed in, which is how the app starts.
 */
class UserSessionDataSource(private val preferences: SharedPreferences) : TokenSource {

    fun isAuthorized(): Boolean = accessToken().isNotEmpty()

    override fun accessToken(): String = preferences.getString(KEY_ACCESS_TOKEN, null).orEmpty()

    override fun refreshToken(): String = preferences.getString(KEY_REFRESH_TOKEN, null).orEmpty()

    /** When the access token expires, in seconds since the epoch; 0 when not known. */
    override fun expiresAt(): Long = preferences.getLong(KEY_EXPIRES_AT, 0L)

    fun userId(): Long = preferences.getLong(KEY_USER_ID, 0L)

    fun sessionKey(): String = preferences.getString(KEY_SESSION_KEY, null).orEmpty()

    fun currencySymbol(): String = preferences.getString(KEY_CURRENCY_SYMBOL, null).orEmpty()

    /** Whether line (pre-match) coefficients are on for the user; on until turned off. */
    fun isLineEnabled(): Boolean = preferences.getBoolean(KEY_LINE_ENABLED, true)

    /** Whether live coefficients are on for the user; on until turned off. */
    fun isLiveEnabled(): Boolean = preferences.getBoolean(KEY_LIVE_ENABLED, true)

    fun setLineEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_LINE_ENABLED, enabled).apply()
    }

    fun setLiveEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_LIVE_ENABLED, enabled).apply()
    }

    /** The sub-sport of the game the user last opened; 0 when none. */
    fun subSportId(): Long = preferences.getLong(KEY_SUB_SPORT_ID, 0L)

    fun setSubSportId(subSportId: Long) {
        preferences.edit().putLong(KEY_SUB_SPORT_ID, subSportId).apply()
    }

    /** Whether the user has turned the back end's subscriptions off. */
    fun isUnsubscribed(): Boolean = preferences.getBoolean(KEY_UNSUBSCRIBED, false)

    /** Starts a session for the user who has just signed in, replacing any earlier one. */
    fun saveSession(
        userId: Long,
        accessToken: String,
        refreshToken: String,
        expiresAt: Long,
        sessionKey: String = "",
        currencySymbol: String = "",
    ) {
        preferences.edit()
            .clear()
            .putLong(KEY_USER_ID, userId)
            .putString(KEY_ACCESS_TOKEN, accessToken)
            .putString(KEY_REFRESH_TOKEN, refreshToken)
            .putLong(KEY_EXPIRES_AT, expiresAt)
            .putString(KEY_SESSION_KEY, sessionKey)
            .putString(KEY_CURRENCY_SYMBOL, currencySymbol)
            .apply()
    }

    /** Keeps a renewed token pair; the rest of the session stays as it is. */
    override fun saveTokens(accessToken: String, refreshToken: String, expiresAt: Long) {
        preferences.edit()
            .putString(KEY_ACCESS_TOKEN, accessToken)
            .putString(KEY_REFRESH_TOKEN, refreshToken)
            .putLong(KEY_EXPIRES_AT, expiresAt)
            .apply()
    }

    /** Ends the session: the user is signed out. */
    fun clear() {
        preferences.edit().clear().apply()
    }

    /** Emits once at once, then after each change of the session. */
    fun changes(): Flow<Unit> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(Unit) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        trySend(Unit)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    companion object {
        const val PREFERENCES = "user_session"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_EXPIRES_AT = "expires_at"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_SESSION_KEY = "session_key"
        private const val KEY_CURRENCY_SYMBOL = "currency_symbol"
        private const val KEY_LINE_ENABLED = "line_enabled"
        private const val KEY_LIVE_ENABLED = "live_enabled"
        private const val KEY_UNSUBSCRIBED = "unsubscribed"
        private const val KEY_SUB_SPORT_ID = "sub_sport_id"
    }
}
