package org.galtalin.aggregator.api.domain

import android.content.SharedPreferences

/** Removes the cached casino searches, kept in [preferences]. */
class ClearAggregatorSearchCacheUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
