package siplanguage

import android.content.SharedPreferences

/** Removes the language chosen for support calls, kept in [preferences]. */
class ClearSipLanguageUseCase(private val preferences: SharedPreferences) {
    fun clear() {
        preferences.edit().clear().apply()
    }
}
