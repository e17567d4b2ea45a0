package org.melvorix.statistic.game_events.domain

import gameeventsdata.GameEventResponse
import services.GetServiceUseCase

/** A game's events as its statistic shows them: goals and cards only, in the order they happened. */
class GetGameEventsScenarioImpl(private val getServiceUseCase: GetServiceUseCase, private val gameEventsUseCase: GameEventsUseCase) {
    suspend operator fun invoke(gameId: String): List<GameEventResponse> = gameEventsUseCase(gameId).filter { it.kind in SHOWN }

    private companion object {
        val SHOWN = setOf("goal", "card")
    }
}
