package dictionaries

import android.content.SharedPreferences

/** Removes when the reference dictionaries were last loaded, so they load again, kept in [preferences]. */
class ClearLastDictionariesUpdateUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
