/*
 * Fetches a game's event list from the events data source on the io dispatcher, passing the
 * request parameters read at call time, and returns the list as the data source gave it.
 */
package org.melvorix.statistic.game_events.data.repository

import coroutines.CoroutineDispatchers
import gameeventsdata.GameEventResponse
import gameeventsdata.GameEventsDataSource
import kotlinx.coroutines.withContext
import requestparams.RequestParamsDataSource

/** Loads games' events on the io dispatcher with the user's request parameters. */
class GameEventsRepositoryImpl(
    private val dataSource: GameEventsDataSource,
    private val dispatchers: CoroutineDispatchers,
    private val requestParams: RequestParamsDataSource,
) {
    suspend fun getGameEvents(gameId: String): List<GameEventResponse> = withContext(dispatchers.io()) {
        dataSource.getGameEvents(gameId, requestParams.getRequestParams())
    }
}
