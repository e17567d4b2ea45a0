package limits

import android.content.SharedPreferences

/** Removes what the limits lock screens showed, kept in [preferences]. */
class ClearLimitsLockScreensDataUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
