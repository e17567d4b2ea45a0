/*
 * Loads a page of tournament games and sends a token only when the user is authorized. Authorized
 * requests run inside TokenRefresher, which hands the token to the repository call, and otherwise
 * the same request is made with a null token. Either way, only the games list of the response is
 * returned.
 */
package org.galtalin.aggregator.impl.tournaments.domain.usecases

import com.melvorix.onexuser.domain.managers.TokenRefresher
import tournaments.GetTournamentsGamesUseCase
import tournamentrepositories.TournamentsGamesRepository
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.api.model.TournamentsGamesCacheType
import authorization.GetAuthorizationStateUseCase

public class GetTournamentsGamesUseCaseImpl public constructor(
    private val repository: TournamentsGamesRepository,
    private val tokenRefresher: TokenRefresher,
    private val getAuthorizationStateUseCase: GetAuthorizationStateUseCase
) : GetTournamentsGamesUseCase {

    override suspend fun getTournamentsGames(
        tournamentId: Long,
        stageId: Long?,
        country: Int,
        limit: Int,
        skip: Int,
        type: TournamentsGamesCacheType,
        fromCache: Boolean
    ): List<Game> {
        // Authorization state is read once per call and decides which branch runs, and errors from
        // either branch are not caught here.
        return if (getAuthorizationStateUseCase()) {
            tokenRefresher.refreshToken { token ->
                repository.getTournamentsGames(
                    tournamentId = tournamentId,
                    country = country,
                    stageId = stageId,
                    limit = limit,
                    skip = skip,
                    token = token,
                    fromCache = fromCache,
                    type = type
                ).games
            }
        } else {
            // The guest path bypasses TokenRefresher, so no token is needed.
            repository.getTournamentsGames(
                tournamentId = tournamentId,
                country = country,
                stageId = stageId,
                limit = limit,
                skip = skip,
                token = null,
                fromCache = fromCache,
                type = type
            ).games
        }
    }
}
