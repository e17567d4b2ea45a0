package quickbet

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether bets are placed with one tap, kept in [preferences]. */
class QuickBetSettings(private val preferences: SharedPreferences) {
    val enabled = MutableStateFlow(preferences.getBoolean(KEY, false))

    fun set(value: Boolean) {
        preferences.edit().putBoolean(KEY, value).apply()
        enabled.value = value
    }

    private companion object {
        const val KEY = "quick_bet_enabled"
    }
}
