/*
 * Supplies player compositions for several esports titles, preferring a value from the local data
 * source and otherwise fetching from the remote source and mapping it into a domain object. The
 * suspend getters wrap the lookup in runCatching, replace any failure with a default or empty
 * composition, and then pass whatever they return to the local save method, so fallbacks are saved
 * too. The stream variants choose between local and remote when the function is called, before the
 * flow runs. The Rainbow Six, LoL and team-details fetches go through retryOnError, which retries
 * retryable errors and classifies the final failure; the Valorant and Dota fetches run once.
 */
package org.melvorix.cyber.game.core.data.repository

import dotacomposition.DotaPlayersComposition
import dotamapper.DotaPlayersMapper
import errors.ErrorClassifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import lolcomposition.LolPlayersComposition
import lolmapper.LolPlayersMapper
import org.melvorix.cyber.game.core.data.datasource.PlayersCompositionLocalDataSource
import org.melvorix.cyber.game.core.data.datasource.PlayersCompositionRemoteDataSource
import org.melvorix.ui_common.utils.retry.RetryDelays
import org.melvorix.ui_common.utils.retry.exception.ClientThrowable
import org.melvorix.ui_common.utils.retry.exception.NetworkNotAvailableException
import org.melvorix.ui_common.utils.retry.exception.RetryOnErrorException
import rainbowsixcomposition.RainbowSixPlayersComposition
import rainbowsixmapper.RainbowSixPlayersMapper
import repository.CyberPlayerCompositionRepository
import teamdetails.TeamDetailsPlayer
import teamdetailsmapper.TeamDetailsPlayerMapper
import valorantcomposition.ValorantPlayersComposition
import valorantmapper.ValorantPlayersMapper

/**
 * Keeps no state beyond the two data sources; the local one is read and written by almost every
 * method.
 */
class CyberPlayerCompositionRepositoryImpl(
    private val playersCompositionRemoteDataSource: PlayersCompositionRemoteDataSource,
    private val playersCompositionLocalDataSource: PlayersCompositionLocalDataSource
) : CyberPlayerCompositionRepository {

    override suspend fun getValorantPlayersComposition(
        firstTeamName: String,
        secondTeamName: String,
    ): ValorantPlayersComposition {
        // A local hit skips the network, and it is still saved again by the also block below.
        return runCatching {
            val localData = playersCompositionLocalDataSource.getValorantPlayersComposition()
            // The remote fetch runs once with no retry, so any error goes straight to the
            // fallback.
            localData ?: ValorantPlayersMapper.map(
                playersCompositionRemoteDataSource.getValorantPlayersComposition(
                    firstTeamName,
                    secondTeamName
                )
            )
        }.getOrElse {
            // The fallback comes from the local source's default rather than an empty object,
            // unlike the Rainbow Six and LoL getters.
            playersCompositionLocalDataSource.getDefaultValorantPlayersComposition()
        }.also { valorantPlayerComposition ->
            playersCompositionLocalDataSource.saveValorantPlayersComposition(valorantPlayerComposition)
        }
    }

    override suspend fun getRainbowSixPlayersComposition(
        firstTeamName: String,
        secondTeamName: String,
    ): RainbowSixPlayersComposition {
        return runCatching {
            val localData = playersCompositionLocalDataSource.getRainbowSixPlayersComposition()
            // Only the remote fetch and mapping are retried; a failure in the local read goes
            // straight to the empty fallback.
            localData ?: retryOnError {
                RainbowSixPlayersMapper.map(
                    playersCompositionRemoteDataSource.getRainbowSixPlayersComposition(
                        firstTeamName,
                        secondTeamName
                    )
                )
            }
        }.getOrElse {
            // The empty composition reaches the save call in also just like a fetched one.
            RainbowSixPlayersComposition.empty()
        }.also { rainbowSixPlayerComposition ->
            playersCompositionLocalDataSource.saveRainbowSixPlayersComposition(rainbowSixPlayerComposition)
        }
    }

    override suspend fun getLolPlayersComposition(
        firstTeamName: String,
        secondTeamName: String,
    ): LolPlayersComposition {
        return runCatching {
            val localData = playersCompositionLocalDataSource.getLolPlayersComposition()

            // The remote call passes a fixed third argument of 1, the same value the stream
            // variant and getTeamDetailsPlayers use.
            localData ?: retryOnError {
                LolPlayersMapper.map(
                    playersCompositionRemoteDataSource.getLolPlayersComposition(
                        firstTeamName,
                        secondTeamName,
                        1
                    )
                )
            }
        }.getOrElse {
            LolPlayersComposition.empty()
        }.also { lolPlayersComposition ->
            playersCompositionLocalDataSource.saveLolPlayersComposition(lolPlayersComposition)
        }
    }

    override fun getLolPlayerCompositionStream(
        firstTeamName: String,
        secondTeamName: String
    ): Flow<LolPlayersComposition?> {
        // The local read happens when this function is called, not when the flow is collected. A
        // null result makes the returned flow fetch remotely on every collection.
        val localData = playersCompositionLocalDataSource.getLolPlayersComposition()

        return if (localData != null) {
            flowOf(localData)
        } else {
            flow {
                val playerComposition = retryOnError {
                    LolPlayersMapper.map(
                        playersCompositionRemoteDataSource.getLolPlayersComposition(
                            firstTeamName,
                            secondTeamName,
                            1
                        )
                    )
                }
                // Saving before emitting means the value is stored even if the collector stops
                // after the first item.
                playersCompositionLocalDataSource.saveLolPlayersComposition(playerComposition)
                emit(playerComposition)
            }.catch {
                emit(LolPlayersComposition.empty())
            }
        }
    }

    override fun getRainbowSixPlayerCompositionStream(
        firstTeamName: String,
        secondTeamName: String,
    ): Flow<RainbowSixPlayersComposition?> {
        // Same local-first decision as the LoL stream, and it is also fixed when the flow is
        // built.
        val localData = playersCompositionLocalDataSource.getRainbowSixPlayersComposition()

        return if (localData != null) {
            flowOf(localData)
        } else {
            flow {
                val playerComposition = retryOnError {
                    RainbowSixPlayersMapper.map(
                        playersCompositionRemoteDataSource.getRainbowSixPlayersComposition(
                            firstTeamName,
                            secondTeamName,
                        )
                    )
                }
                playersCompositionLocalDataSource.saveRainbowSixPlayersComposition(playerComposition)
                emit(playerComposition)
            }.catch {
                emit(RainbowSixPlayersComposition.empty())
            }
        }
    }

    override suspend fun getTeamDetailsPlayers(
        subSportId: Long,
        teamName: String,
    ): List<TeamDetailsPlayer> {
        // Any failure, including the exception left after retries, becomes null through getOrNull.
        // orEmpty then turns it into an empty list.
        return runCatching {
            retryOnError {
                // subSportId selects which remote endpoint and mapper to use. For example, 46L
                // uses the Counter-Strike fetch and mapCounterStrike. The team name goes in the
                // first slot with an empty second name, and only the first returned entry's
                // players are mapped.
                when (subSportId) {
                    1L -> playersCompositionRemoteDataSource.getDotaPlayersComposition(teamName, "")
                        .firstOrNull()?.players
                        ?.map(TeamDetailsPlayerMapper::mapDota)
                    46L -> playersCompositionRemoteDataSource.getCounterStrikePlayersComposition(teamName, "")
                        .firstOrNull()?.players
                        ?.map(TeamDetailsPlayerMapper::mapCounterStrike)
                    2L -> playersCompositionRemoteDataSource.getLolPlayersComposition(teamName, "", 1)
                        .firstOrNull()?.players
                        ?.map(TeamDetailsPlayerMapper::mapLol)
                    27L -> playersCompositionRemoteDataSource.getValorantPlayersComposition(teamName, "")
                        .firstOrNull()?.players
                        ?.map(TeamDetailsPlayerMapper::mapValorant)
                    15L -> playersCompositionRemoteDataSource.getRainbowSixPlayersComposition(teamName, "")
                        .firstOrNull()?.players
                        ?.map(TeamDetailsPlayerMapper::mapRainbowSix)
                    else -> null
                }
            }
        }.getOrNull().orEmpty()
    }

    override suspend fun getDotaPlayersComposition(
        firstTeamName: String,
        secondTeamName: String
    ): DotaPlayersComposition = runCatching {
        // Same local-first, single-attempt pattern as the Valorant getter, with the local source's
        // default as the fallback.
        playersCompositionLocalDataSource.getDotaPlayersComposition() ?: DotaPlayersMapper.map(
            playersCompositionRemoteDataSource.getDotaPlayersComposition(
                firstTeamName,
                secondTeamName
            )
        )
    }.getOrElse {
        playersCompositionLocalDataSource.getDefaultDotaPlayersComposition()
    }.also { dotaPlayersComposition ->
        playersCompositionLocalDataSource.saveDotaPlayersComposition(dotaPlayersComposition)
    }

    /**
     * Runs [block], retrying retryable errors up to three times with a delay,
     * and rethrows the final error wrapped according to its kind.
     */
    private suspend fun <T> retryOnError(block: suspend () -> T): T {
        val retryDelay = RetryDelays.shortRetryDelay
        // With attempt counting from 0, retryable errors on attempts 0, 1 and 2 each delay and
        // retry. A fourth failure sets attempt to 3, which is not below 3, so the block runs at
        // most four times with three delays.
        val maxRetries = 3L
        var lastError: Throwable? = null
        var shouldRetry = true
        var attempt = 0
        while (shouldRetry) {
            try {
                return block()
            } catch (error: Throwable) {
                when {
                    // This check comes first, so an error that is both network-unavailable and
                    // retryable stops at once without a delay.
                    ErrorClassifier.isNetworkUnavailable(error) -> {
                        lastError = NetworkNotAvailableException(error)
                        shouldRetry = false
                    }

                    ErrorClassifier.isRetryable(error) -> {
                        // The comparison uses the count before the increment, which is why exactly
                        // three retries happen.
                        shouldRetry = attempt < maxRetries
                        attempt++
                        if (shouldRetry) {
                            delay(retryDelay)
                        } else {
                            lastError = RetryOnErrorException(error)
                        }
                    }

                    else -> {
                        // Non-retryable errors end the loop at once; only client errors are
                        // wrapped, and any others are rethrown unchanged.
                        lastError = if (ErrorClassifier.isClientError(error)) ClientThrowable(error) else error
                        shouldRetry = false
                    }
                }
            }
        }
        // Every branch that sets shouldRetry to false also sets lastError, so the shown paths
        // never reach the IllegalStateException.
        throw lastError ?: IllegalStateException("Unexpected error")
    }
}
