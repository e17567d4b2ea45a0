/*
 * Keeps one start time in shared preferences and mirrors it in a state flow, so observers get the
 * stored value at once and then every later save.
 */
package org.melvorix.special_event.impl.main.data.starttimer.datasource.local

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The special event's start time, kept in [preferences]; 0 until one is saved. */
class StartEventTimerLocalDataSource(private val preferences: SharedPreferences) {
    private val startTime = MutableStateFlow(preferences.getLong(KEY_START_TIME, 0L))

    fun observeEventStartTime(): Flow<Long> = startTime.asStateFlow()

    fun saveEventStartTime(eventStartTime: Long) {
        preferences.edit { putLong(KEY_START_TIME, eventStartTime) }
        // A state flow drops a value equal to its current one, so saving the same time twice
        // notifies observers only once.
        startTime.value = eventStartTime
    }

    private companion object {
        const val KEY_START_TIME = "event_start_time"
    }
}
