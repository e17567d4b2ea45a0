/*
 * Turns a tournament id into a stream of enriched tournament objects. The current country id is
 * read once, the base tournament info is loaded for it, and every login-state value then yields
 * one tournament, built by the authorized or the non-authorized path. The authorized path adds
 * games, personal info and participant results; the non-authorized path adds public results and
 * games. Each of these sources swaps its own failure for an empty or default value, and each path
 * returns the bare base tournament on any other error except the rethrown network, cancellation
 * and refresh-token errors.
 */
package org.galtalin.aggregator.impl.tournaments.domain.scenario

import tournamentext.tournamentCountryId
import geo.GetCurrentCountryIdUseCase
import com.melvorix.onexcore.utils.flows.withScreenRetry
import com.melvorix.onexuser.domain.exceptions.NotValidRefreshTokenException
import scenarios.GetTournamentFullInfoScenario
import tournamentpersonalinfo.TournamentPersonalInfo
import tournamentmodels.Tournament
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.galtalin.aggregator.impl.core.domain.usecases.ObserveLoginStateUseCase
import org.galtalin.aggregator.impl.tournaments.domain.usecases.GetTournamentBaseFullInfoUseCase
import org.galtalin.aggregator.impl.tournaments.domain.usecases.GetTournamentParticipantResultsUseCase
import org.galtalin.aggregator.impl.tournaments.domain.usecases.GetTournamentPersonalInfoUseCase
import org.galtalin.aggregator.impl.tournaments.domain.usecases.GetTournamentResultsUseCase

internal class GetTournamentFullInfoScenarioImpl(
    private val observeLoginStateUseCase: ObserveLoginStateUseCase,
    private val getTournamentParticipantResultsUseCase: GetTournamentParticipantResultsUseCase,
    private val getTournamentResultsUseCase: GetTournamentResultsUseCase,
    private val getTournamentBaseFullInfoUseCase: GetTournamentBaseFullInfoUseCase,
    private val getTournamentPersonalInfoUseCase: GetTournamentPersonalInfoUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val getTournamentsTopGamesScenario: GetTournamentsTopGamesScenario,
) : GetTournamentFullInfoScenario {

    /**
     * Because the inner step is map, not flatMapLatest, each login-state change runs the whole
     * enrichment and suspends until it finishes. A new base-info value cancels the login-state
     * collection for the previous one.
     */
    override operator fun invoke(tournamentId: Long, fromCache: Boolean): Flow<Tournament> =
        flow {
            // Read once per collection, so a later country change does not reload the base info,
            // while the results helpers below read the country id again on every call.
            emit(getCurrentCountryIdUseCase())
        }.flatMapLatest { countryId ->
            getTournamentBaseFullInfo(tournamentId, fromCache, countryId).flatMapLatest { info ->
                observeLoginStateUseCase().map { isAuth ->
                    if (isAuth) {
                        getTournamentFullInfoAuthorized(
                            info,
                            fromCache
                        )
                    } else {
                        getTournamentFullInfoNonAuthorized(
                            info,
                            fromCache
                        )
                    }
                }
            }
        }

    /**
     * A failure becomes an empty list, so combine in the authorized path still gets a value and
     * does not stall.
     */
    private fun getParticipantTournamentResults(tournament: Tournament, fromCache: Boolean) =
        flow {
            val countryId = getCurrentCountryIdUseCase()
            emit(getTournamentParticipantResultsUseCase(tournament.id, fromCache, countryId))
        }.withScreenRetry(true, true)
            .catch {
                emit(emptyList())
            }

    /**
     * There is no catch here, so a failure that withScreenRetry passes on reaches the collector of
     * invoke.
     */
    private fun getTournamentBaseFullInfo(tournamentId: Long, fromCache: Boolean, countryId: Int) =
        flow {
            emit(getTournamentBaseFullInfoUseCase(tournamentId, fromCache, countryId))
        }.withScreenRetry(true, true)

    private suspend fun getTournamentFullInfoAuthorized(
        tournament: Tournament,
        fromCache: Boolean
    ): Tournament {
        return try {
            // combine emits only once each of the three sources has produced a value; firstOrNull
            // takes that first tournament. If the flow completes without a value, the
            // IllegalArgumentException is caught below and yields the base tournament.
            combine(
                getTournamentGames(tournament),
                getTournamentPersonalInfo(tournament, fromCache),
                getParticipantTournamentResults(tournament, fromCache),
            ) { games, personalInfo, results ->
                tournament.copy(
                    games = games,
                    tournamentPersonalInfo = personalInfo,
                    playerResults = results
                )
            }.withScreenRetry(true, true)
                .catch {
                    // Here catch follows withScreenRetry, so the retry wrapper sees upstream
                    // errors before they are replaced by the base tournament.
                    emit(tournament)
                }.firstOrNull() ?: throw IllegalArgumentException()
        } catch (e: Throwable) {
            // Network and session errors propagate; anything else falls back to the base tournament
            when (e) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException,
                is CancellationException,
                is NotValidRefreshTokenException -> throw e

                else -> tournament
            }
        }
    }

    /**
     * Used when the user is not logged in, so it has no personal info and uses public tournament
     * results instead of participant results.
     */
    private suspend fun getTournamentFullInfoNonAuthorized(
        tournament: Tournament,
        fromCache: Boolean
    ): Tournament {
        return try {
            combine(
                getTournamentResults(tournament, fromCache),
                getTournamentGames(tournament),
            ) { results, games ->
                tournament.copy(
                    playerResults = results,
                    games = games
                )
            }.catch {
                // Unlike the authorized path, catch comes before withScreenRetry, so upstream
                // errors become the base tournament before the retry wrapper can see them.
                emit(tournament)
            }.withScreenRetry(true, true)
                .firstOrNull() ?: throw IllegalArgumentException()
        } catch (e: Throwable) {
            // Network and session errors propagate; anything else falls back to the base tournament
            when (e) {
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException,
                is CancellationException,
                is NotValidRefreshTokenException -> throw e

                else -> tournament
            }
        }
    }

    /**
     * The partition comes from the tournament itself through tournamentCountryId, not from the
     * current country id. A failure becomes an empty game list.
     */
    private fun getTournamentGames(tournament: Tournament) =
        flow {
            emit(
                getTournamentsTopGamesScenario(
                    tournamentId = tournament.id,
                    partitionId = tournamentCountryId(tournament)
                )
            )
        }.withScreenRetry(true, true)
            .catch {
                emit(emptyList())
            }

    private fun getTournamentPersonalInfo(tournament: Tournament, fromCache: Boolean) =
        flow {
            // Unlike the results calls, this use case takes no country id.
            emit(getTournamentPersonalInfoUseCase(tournament.id, fromCache))
        }.withScreenRetry(true, true)
            .catch {
                // Fallback with position 0, score 0.0 and every flag false, so a failed lookup
                // shows the user as not taking part rather than failing the combine.
                emit(
                    TournamentPersonalInfo(
                        position = 0,
                        score = 0.0,
                        isAchieved = false,
                        isParticipate = false,
                        canGetPrize = false
                    )
                )
            }

    private fun getTournamentResults(tournament: Tournament, fromCache: Boolean) =
        flow {
            val countryId = getCurrentCountryIdUseCase()
            // This use case takes the country id before fromCache, the reverse of the
            // participant-results call at 62.
            emit(getTournamentResultsUseCase(tournament.id, countryId, fromCache))
        }.withScreenRetry(true, true)
            .catch {
                emit(emptyList())
            }
}
