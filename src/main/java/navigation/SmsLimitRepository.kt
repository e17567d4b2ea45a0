package navigation

import android.content.SharedPreferences

/** When the last code was sent and how long the back end asked to wait before the next one (kept across screens). */
class SmsLimitRepository(private val preferences: SharedPreferences) {

    /** Records a code sent at [now] (ms) after which another may be asked in [timerSeconds]. */
    fun saveSent(now: Long, timerSeconds: Int) {
        preferences.edit().putLong(KEY_NEXT_ALLOWED, now + timerSeconds * 1000L).apply()
    }

    /** The whole seconds still to wait at [now] (ms) before a new code may be asked; 0 when one may. */
    fun secondsLeft(now: Long): Int = ((preferences.getLong(KEY_NEXT_ALLOWED, 0L) - now + 999) / 1000).coerceAtLeast(0).toInt()

    companion object {
        const val PREFERENCES = "sms_limit"
        private const val KEY_NEXT_ALLOWED = "next_allowed"
    }
}
