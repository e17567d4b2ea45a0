/*
 * Reads one tournament's info for a country through the repository. It picks, by the authorization
 * state, whether to ask with a session token or with none.
 */
package org.galtalin.aggregator.impl.tournaments.domain.usecases

import authorization.GetAuthorizationStateUseCase
import com.melvorix.onexuser.domain.managers.TokenRefresher
import tournamentmodels.Tournament
import tournamentrepositories.TournamentsGamesRepository

/** A tournament's own info for the country [countryId]; a signed-in user asks with the session's token. */
class GetTournamentBaseFullInfoUseCase(
    private val repository: TournamentsGamesRepository,
    private val tokenRefresher: TokenRefresher,
    private val getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
) {
    /**
     * fromCache goes straight to the repository, which decides whether a kept copy is used.
     */
    suspend operator fun invoke(tournamentId: Long, fromCache: Boolean, countryId: Int): Tournament =
        if (getAuthorizationStateUseCase()) {
            // runWithToken hands the token to the block, and the block's result becomes the return
            // value.
            tokenRefresher.runWithToken { token -> repository.getTournament(tournamentId, countryId, fromCache, token) }
        } else {
            // A guest asks with a null token.
            repository.getTournament(tournamentId, countryId, fromCache, null)
        }
}
