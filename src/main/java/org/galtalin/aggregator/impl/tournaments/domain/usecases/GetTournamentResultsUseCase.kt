/*
 * Asks the repository for places 1 to 10 of a tournament's table for one country. It wants every
 * line and not just the prize places, and uses the cache as the caller says.
 */
package org.galtalin.aggregator.impl.tournaments.domain.usecases

import tournamentrepositories.TournamentsGamesRepository
import tournamentresults.TournamentResult

/** The top of a tournament's table, for a guest. */
class GetTournamentResultsUseCase(private val repository: TournamentsGamesRepository) {
    /**
     * onlyPrizers is false, so lines without a prize are listed too.
     */
    suspend operator fun invoke(tournamentId: Long, countryId: Int, fromCache: Boolean): List<TournamentResult> =
        repository.getTournamentResults(tournamentId, countryId, FIRST_PLACE, LAST_PLACE, onlyPrizers = false, fromCache = fromCache)

    private companion object {
        const val FIRST_PLACE = 1
        const val LAST_PLACE = 10
    }
}
