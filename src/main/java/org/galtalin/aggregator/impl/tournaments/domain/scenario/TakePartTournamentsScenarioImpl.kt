/*
 * Enrolls the user in a tournament and returns the outcome as a TakePartTournamentResult rather
 * than throwing, except on coroutine cancellation. Authorization is checked before the tournament
 * kind, only a CRM tournament reaches the enroll call wrapped in TokenRefresher, and failures are
 * mapped by exception type.
 */
package org.galtalin.aggregator.impl.tournaments.domain.scenario

import com.melvorix.onexcore.data.model.ServerException
import com.melvorix.onexuser.domain.exceptions.NotValidRefreshTokenException
import com.melvorix.onexuser.domain.managers.TokenRefresher
import tournaments.TakePartTournamentsScenario
import results.TakePartTournamentResult
import java.util.concurrent.CancellationException
import org.galtalin.aggregator.api.model.tournaments.TournamentKind
import org.galtalin.aggregator.impl.tournaments.domain.usecases.EnrollTournamentUseCase
import authorization.GetAuthorizationStateUseCase

public class TakePartTournamentsScenarioImpl public constructor(
    private val enrollTournamentUseCase: EnrollTournamentUseCase,
    private val getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
    private val tokenRefresher: TokenRefresher
) : TakePartTournamentsScenario {

    private companion object {
        // Server error codes that are passed back to the caller together with the server message
        private val validErrorCodes = listOf(
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18
        ).toIntArray()
    }

    override suspend fun takePart(tournamentId: Long, kind: TournamentKind): TakePartTournamentResult {
        return try {
            // An unauthorized user gets Unauthorized even for a non-CRM tournament, and both early
            // results skip the enroll call.
            if (!getAuthorizationStateUseCase()) {
                TakePartTournamentResult.Unauthorized
            } else if (kind != TournamentKind.CRM) {
                TakePartTournamentResult.NotCrm
            } else {
                // Success follows only if this call returns without throwing.
                tokenRefresher.refreshToken { token -> enrollTournamentUseCase(tournamentId, token) }
                TakePartTournamentResult.Success
            }
        } catch (error: Exception) {
            // Rethrown so that cancellation propagates instead of becoming Error.
            if (error is CancellationException) throw error
            // A ServerException with a code outside the list, such as 19, falls through to Error,
            // and a null message becomes an empty string.
            if (error is ServerException && error.errorCode.errorCode in validErrorCodes) {
                TakePartTournamentResult.ServerError(error.message.orEmpty(), error.errorCode.errorCode)
            } else if (error is NotValidRefreshTokenException) {
                TakePartTournamentResult.NotValidRefreshToken
            } else {
                TakePartTournamentResult.Error
            }
        }
    }
}
