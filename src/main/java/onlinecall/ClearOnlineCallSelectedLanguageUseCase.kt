package onlinecall

import android.content.SharedPreferences

/** Removes the language chosen for online calls, kept in [preferences]. */
class ClearOnlineCallSelectedLanguageUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
