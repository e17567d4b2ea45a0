package coeftrack

import android.content.SharedPreferences
import org.melvorix.feature.coeftrack.domain.usecases.ClearTrackEventsUseCase

/** The coefficient-tracking feature, as the favourites take it; the tracked events are kept in [preferences]. */
class CoefTrackFeature(private val preferences: SharedPreferences) {
    /** Drops the tracked events (on logout). */
    fun clearTrackEventsUseCase() = ClearTrackEventsUseCase(preferences)

    companion object {
        const val PREFERENCES = "track_events"
    }
}
