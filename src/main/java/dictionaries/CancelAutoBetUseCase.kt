package dictionaries

import android.content.SharedPreferences

/** Keeps the device's marketing name that the start found, for the requests that send it. */
class CancelAutoBetUseCase(private val preferences: SharedPreferences) {
    /** The kept name, or null before the start has found one. */
    fun marketingName(): String? = preferences.getString(KEY_MARKETING_NAME, null)

    operator fun invoke(marketingName: String) {
        preferences.edit().putString(KEY_MARKETING_NAME, marketingName).apply()
    }

    companion object {
        const val PREFERENCES = "device_info"
        private const val KEY_MARKETING_NAME = "marketing_name"
    }
}
