package sipcall

import sip.SipConfigRepository

import android.content.SharedPreferences

/** Keeps when the support call in progress started (0 when none), across restarts of the app. */
class SipCallRepository(private val preferences: SharedPreferences) : SipConfigRepository {
    fun callStartedAt(): Long = preferences.getLong(KEY_STARTED_AT, 0L)

    fun setCallStartedAt(millis: Long) {
        preferences.edit().putLong(KEY_STARTED_AT, millis).apply()
    }

    companion object {
        const val PREFERENCES = "sip_call"
        private const val KEY_STARTED_AT = "started_at"
    }
}
