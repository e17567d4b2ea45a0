package org.galtalin.aggregator.impl.tournaments.domain.scenario

import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.api.model.TournamentsGamesCacheType
import tournaments.GetTournamentsGamesUseCase

/** The first games of a tournament, asked for the country [partitionId] that the tournament plays in. */
class GetTournamentsTopGamesScenario(private val getTournamentsGamesUseCase: GetTournamentsGamesUseCase) {
    suspend operator fun invoke(tournamentId: Long, partitionId: Int): List<Game> =
        getTournamentsGamesUseCase.getTournamentsGames(
            tournamentId, null, partitionId, TOP_GAMES, 0, TournamentsGamesCacheType.TOP_GAMES, fromCache = false,
        )

    private companion object {
        const val TOP_GAMES = 8
    }
}
