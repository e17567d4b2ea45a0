/*
 * Serves tournament results, personal info, tournament details and games, either from a local
 * cache or from a remote source. Every method runs in the same order. When fromCache is true it
 * checks the cache first. Otherwise it fetches remotely, passing the language, group id and ref id
 * from the request params source. It unwraps the response with extractValue, maps it where needed
 * and saves it before returning, so a later cached call returns the last fetched value. Personal
 * info and participant results get their token from the refresher. getTournament and
 * getTournamentsGames take an optional token and run on the IO dispatcher.
 */
package org.galtalin.aggregator.impl.tournaments.data.repositories

import tournamentmappers.DeleteOrderUseCase
import tournamentmappers.TournamentMapper
import tournamentmappers.TournamentPersonalInfoMapper

import tournamentpersonalinfo.TournamentPersonalInfo

import tournamentgames.TournamentsGamesResponse

import tournamentrepositories.TournamentsGamesRepository

import tournamentmodels.Tournament

import tournamentresults.TournamentResult

import com.melvorix.onexuser.domain.managers.TokenRefresher

import requestparams.RequestParamsDataSource

import kotlinx.coroutines.withContext

import org.galtalin.aggregator.api.model.TournamentsGamesCacheType
import org.galtalin.aggregator.impl.tournaments.data.datasource.TournamentsLocalDataSource
import org.galtalin.aggregator.impl.tournaments.data.datasource.TournamentsRemoteDataSource

import coroutines.CoroutineDispatchers

/**
 * Holds only collaborators and no state of its own, so all caching lives in localDataSource.
 */
public class TournamentsFullInfoRepositoryImpl(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val tokenRefresher: TokenRefresher,
    private val remoteDataSource: TournamentsRemoteDataSource,
    private val localDataSource: TournamentsLocalDataSource,
    private val requestParamsDataSource: RequestParamsDataSource
) : TournamentsGamesRepository {

    override suspend fun getTournamentResults(
        tournamentId: Long,
        countryId: Int,
        placeFrom: Int,
        placeTo: Int,
        onlyPrizers: Boolean,
        fromCache: Boolean
    ): List<TournamentResult> {
        // Results are cached under tournamentId alone, so a cache hit ignores countryId, the place
        // range and onlyPrizers. getParticipantTournamentResult keeps its own slot.
        fromCache.takeIf { it }?.let {
            localDataSource.getResults(tournamentId)?.let {
                return it
            }
        }
        val lang: String = requestParamsDataSource.getLanguage()
        val groupId: Int = requestParamsDataSource.getGroupId()
        val refId: Int = requestParamsDataSource.getRefId()
        // A null results list in the response becomes an empty list, and that empty list is still
        // passed to saveResults.
        val results = remoteDataSource.getTournamentResults(
            tournamentId = tournamentId,
            lang = lang,
            groupId = groupId,
            refId = refId,
            countryId = countryId,
            placeFrom = placeFrom,
            placeTo = placeTo,
            onlyPrizers = onlyPrizers
        ).extractValue().results?.map(transform = DeleteOrderUseCase::toTournamentResult).orEmpty()
        localDataSource.saveResults(
            id = tournamentId,
            results = results
        )
        return results
    }

    /**
     * Only the first mapped item is kept. If items is null or empty, the result is null and
     * nothing is saved, so the next cached call goes to the remote source again.
     */
    override suspend fun getTournamentPersonalInfo(tournamentId: Long, fromCache: Boolean): TournamentPersonalInfo? {
        fromCache.takeIf { it }?.let {
            localDataSource.getPersonalInfo(tournamentId)?.let {
                return it
            }
        }

        // The request is run with a valid user token supplied by the refresher
        return tokenRefresher.runWithToken { token ->
            remoteDataSource.getPersonalInfo(
                token = token,
                tournamentId = tournamentId,
                groupId = requestParamsDataSource.getGroupId(),
                lang = requestParamsDataSource.getLanguage()
            ).extractValue().items?.map(transform = TournamentPersonalInfoMapper::map)?.firstOrNull()?.also {
                localDataSource.savePersonalInfo(id = tournamentId, info = it)
            }
        }
    }

    override suspend fun getParticipantTournamentResult(
        tournamentId: Long,
        countryId: Int,
        aroundCount: Int,
        addTop: Boolean,
        fromCache: Boolean
    ): List<TournamentResult> {
        // The results around the user have their own per-tournament slot, apart from the full
        // results of getTournamentResults.
        fromCache.takeIf { it }?.let {
            localDataSource.getParticipantResults(tournamentId)?.let {
                return it
            }
        }
        // extractValue runs outside runWithToken, so the lambda returns the raw response. The
        // tournament id is sent as requestId.
        val results = tokenRefresher.runWithToken { token ->
            remoteDataSource.getParticipantResults(
                requestId = tournamentId,
                token = token,
                lang = requestParamsDataSource.getLanguage(),
                groupId = requestParamsDataSource.getGroupId(),
                refId = requestParamsDataSource.getRefId(),
                countryId = countryId,
                aroundCount = aroundCount,
                addTop = addTop
            )
        }.extractValue().results?.map(transform = DeleteOrderUseCase::toTournamentResult).orEmpty()
        localDataSource.saveParticipantResults(
            id = tournamentId,
            results = results
        )
        return results
    }

    override suspend fun getTournament(
        tournamentId: Long,
        country: Int,
        fromCache: Boolean,
        token: String?
    ): Tournament {
        // The cache lookup, network call and save all run on the IO dispatcher. return@withContext
        // ends the block with the cached tournament and skips the remote call.
        return withContext(coroutineDispatchers.io()) {
            if (fromCache) {
                localDataSource.getTournament(tournamentId)?.let {
                    return@withContext it
                }
            }

            // The token may be null and is forwarded unchanged, unlike the token-refreshing
            // methods.
            val response = remoteDataSource.getTournament(
                requestId = tournamentId,
                lang = requestParamsDataSource.getLanguage(),
                groupId = requestParamsDataSource.getGroupId(),
                refId = requestParamsDataSource.getRefId(),
                country = country,
                token = token
            )

            val tournamentsById = response.extractValue()
            // The whole unwrapped response is mapped into one Tournament and cached under the
            // requested tournamentId.
            val tournament = TournamentMapper.map(tournamentsById)
            localDataSource.saveTournament(tournamentId, tournament)

            tournament
        }
    }

    override suspend fun getTournamentsGames(
        tournamentId: Long,
        country: Int,
        stageId: Long?,
        limit: Int,
        skip: Int,
        token: String?,
        fromCache: Boolean,
        type: TournamentsGamesCacheType
    ): TournamentsGamesResponse {
        // The cache key is only type plus tournamentId. stageId, limit, skip and country are not
        // part of it, so a cache hit can return a page fetched with other paging or stage values.
        return withContext(coroutineDispatchers.io()) {
            if (fromCache) {
                localDataSource.getGames(type, tournamentId)?.let {
                    return@withContext it
                }
            }

            // The refId is not sent here, unlike the other remote calls.
            remoteDataSource.getGames(
                tournamentId = tournamentId,
                stageId = stageId,
                limit = limit,
                country = country,
                skip = skip,
                token = token,
                lang = requestParamsDataSource.getLanguage(),
                groupId = requestParamsDataSource.getGroupId()
            ).extractValue().also {
                // The response is cached as extractValue returns it, with no mapping, and then it
                // becomes the block's result.
                localDataSource.saveGames(type, tournamentId, it)
            }
        }
    }

    public companion object
}
