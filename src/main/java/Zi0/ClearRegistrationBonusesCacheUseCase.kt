package Zi0

import android.content.SharedPreferences

/** Removes the registration bonuses kept in [preferences] (they are named in the app's language). */
class ClearRegistrationBonusesCacheUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
