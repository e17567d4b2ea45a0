package org.galtalin.aggregator.impl.tournaments.domain.usecases

import tournamentrepositories.TournamentsGamesRepository
import tournamentresults.TournamentResult

/** The table lines around the signed-in user's place, with the leader's. */
class GetTournamentParticipantResultsUseCase(private val repository: TournamentsGamesRepository) {
    suspend operator fun invoke(tournamentId: Long, fromCache: Boolean, countryId: Int): List<TournamentResult> =
        repository.getParticipantTournamentResult(tournamentId, countryId, AROUND_COUNT, addTop = true, fromCache = fromCache)

    private companion object {
        /** How many places above and below the user's are shown. */
        const val AROUND_COUNT = 2
    }
}
