package limits

import android.content.SharedPreferences

/** Removes the cached available limits, kept in [preferences]. */
class ClearAvailableLimitsDataUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
