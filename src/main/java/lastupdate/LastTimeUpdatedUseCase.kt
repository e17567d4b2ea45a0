package lastupdate

import android.content.SharedPreferences

/**
 * When the difference to the server's clock was last measured, in milliseconds; 0 if never.
 */
class LastTimeUpdatedUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(): Long = preferences.getLong(KEY_LAST_UPDATED, 0L)

    companion object {
        const val PREFERENCES = "time_diff"
        const val KEY_LAST_UPDATED = "last_updated"
        const val KEY_DIFF = "diff"
    }
}
