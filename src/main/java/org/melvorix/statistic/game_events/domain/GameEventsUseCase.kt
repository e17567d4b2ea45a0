/*
 * Passes a game id straight to the events repository and returns its list unchanged;
 * GetGameEventsScenarioImpl filters it later.
 */
package org.melvorix.statistic.game_events.domain

import gameeventsdata.GameEventResponse
import org.melvorix.statistic.game_events.data.repository.GameEventsRepositoryImpl

/** Gets a game's events. */
class GameEventsUseCase(private val repository: GameEventsRepositoryImpl) {
    suspend operator fun invoke(gameId: String): List<GameEventResponse> = repository.getGameEvents(gameId)
}
