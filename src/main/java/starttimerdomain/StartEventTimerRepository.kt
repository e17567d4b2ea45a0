package starttimerdomain

import kotlinx.coroutines.flow.Flow

/** The special event's start time: observed, and saved when it is known. */
interface StartEventTimerRepository {
    fun observeTimer(): Flow<Long>

    suspend fun saveStartTime(eventStartTime: Long)
}
