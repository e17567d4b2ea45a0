package timestorage

import android.content.SharedPreferences
import lastupdate.LastTimeUpdatedUseCase

/** Keeps the difference to the server's clock and when it was measured (read by [LastTimeUpdatedUseCase]). */
class TimeStorage(private val preferences: SharedPreferences) {
    /** Server time minus device time, in milliseconds; 0 before the first measure. */
    fun diff(): Long = preferences.getLong(LastTimeUpdatedUseCase.KEY_DIFF, 0L)

    fun save(diff: Long, measuredAt: Long) {
        preferences.edit().putLong(LastTimeUpdatedUseCase.KEY_DIFF, diff).putLong(LastTimeUpdatedUseCase.KEY_LAST_UPDATED, measuredAt).apply()
    }
}
