package aggregatorcache

import android.content.SharedPreferences

/** Removes which casino warnings the user has seen, kept in [preferences]. */
class ClearAggregatorWarningUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
