package betsettings

import android.content.SharedPreferences

/** Removes the user's bet settings (quick-bet sums and coefficient options), kept in [preferences]. */
class RegistrationResources(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
