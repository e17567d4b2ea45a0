package rules

import android.content.SharedPreferences

/** Removes the cached rules pages, kept in [preferences]. */
class ClearRulesUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
