package org.melvorix.feature.coeftrack.domain.usecases

import android.content.SharedPreferences

/** Removes the tracked coefficients, kept in [preferences]. */
class ClearTrackEventsUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
