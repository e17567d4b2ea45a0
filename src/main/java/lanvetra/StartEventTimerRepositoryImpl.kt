/*
 * Repository that forwards calls unchanged to a local data source. observeTimer returns whatever
 * observeEventStartTime yields, and saveStartTime passes the given value to saveEventStartTime.
 */
package lanvetra

import org.melvorix.special_event.impl.main.data.starttimer.datasource.local.StartEventTimerLocalDataSource
import starttimerdomain.StartEventTimerRepository

class StartEventTimerRepositoryImpl(
    private val startEventTimerLocalDataSource: StartEventTimerLocalDataSource
) : StartEventTimerRepository {

    override fun observeTimer() = startEventTimerLocalDataSource.observeEventStartTime()

    override suspend fun saveStartTime(eventStartTime: Long) {
        startEventTimerLocalDataSource.saveEventStartTime(eventStartTime)
    }
}
