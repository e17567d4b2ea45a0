/*
 * Provides the live games of a special event: observing, saving, checking and clearing the stored
 * list all go straight to the local data source, while getGamesLive fetches from the remote
 * source. isNewGamesLive picks one of two request shapes, both built from the call arguments plus
 * ids read from requestParamsDataSource. Either way the remote payload becomes one flat list of
 * game models tagged FeedKind.LIVE. Nothing here writes fetched games locally, so a caller must
 * pass the result to saveLiveGames for observers to see it.
 */
package org.melvorix.special_event.impl.main.data.eventgames.live

import kotlinx.coroutines.withContext
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.coef_type.api.domain.models.EnCoefView
import coroutines.CoroutineDispatchers
import gamemapper.toGameModel
import livegame.LiveGameModel
import livelocal.GamesLiveLocalDataSource
import livemapper.toGameModels
import liveparams.toLiveGamesParams
import liveparams.toNewLiveGamesParams
import liveremote.GamesLiveRemoteDataSource
import liverepository.GamesLiveRepository
import liverequest.GamesLiveRequest
import liveresult.LiveResult
import requestparams.RequestParamsDataSource

internal class GamesLiveRepositoryImpl(
    private val gamesLiveRemoteDataSource: GamesLiveRemoteDataSource,
    private val gamesLiveLocalDataSource: GamesLiveLocalDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val coroutineDispatchers: CoroutineDispatchers
) : GamesLiveRepository {
    override fun observeLiveGames() = gamesLiveLocalDataSource.observeGamesLive()
    override suspend fun saveLiveGames(actualGameLiveResult: LiveResult<List<LiveGameModel>>) =
        gamesLiveLocalDataSource.saveGamesLive(actualGameLiveResult)

    override fun hasLiveGames() = gamesLiveLocalDataSource.hasGamesLive()
    override fun clearLiveGames() = gamesLiveLocalDataSource.clearGamesLive()
    override suspend fun getGamesLive(
        isNewGamesLive: Boolean,
        eventId: Int,
        enCoefView: EnCoefView,
        userId: Long,
        userRegistrationCountryId: Int,
        cutCoef: Boolean
    ) = if (!isNewGamesLive) {
        // In the legacy request, the fifth slot carries the country id, and a missing value
        // becomes 0. The new request puts the sport id in that same slot.
        val params = GamesLiveRequest(
            eventId,
            enCoefView,
            userId,
            cutCoef,
            requestParamsDataSource.getCountryId() ?: 0,
            requestParamsDataSource.getGroupId(),
            userRegistrationCountryId,
            requestParamsDataSource.getLanguageId(),
            requestParamsDataSource.getSiteId(),
            requestParamsDataSource.getPartnerId()
        ).toLiveGamesParams()

        // The legacy request is loaded on the IO dispatcher
        val result = withContext(coroutineDispatchers.io()) {
            gamesLiveRemoteDataSource.getGamesLiveWithParams(params).data
        }

        // mapNotNull drops any response whose games list is null, and flatten merges the rest.
        // Each game takes its response's name, or an empty string when that name is null. For
        // example, responses with null games and with three games yield three models.
        result.mapNotNull { response ->
            response.games?.map {
                it.toGameModel(FeedKind.LIVE, response.name.orEmpty())
            }
        }.flatten()
    } else {
        val params = GamesLiveRequest(
            eventId,
            enCoefView,
            userId,
            cutCoef,
            requestParamsDataSource.getSportId(),
            requestParamsDataSource.getGroupId(),
            userRegistrationCountryId,
            requestParamsDataSource.getLanguageId(),
            requestParamsDataSource.getSiteId(),
            requestParamsDataSource.getPartnerId()
        ).toNewLiveGamesParams()
        // This call is made without switching dispatchers, unlike the legacy branch. Each entry in
        // result.value maps to its own list of models, and the lists are merged.
        val result = gamesLiveRemoteDataSource.getGamesLive(params)
        result.value.map { it.toGameModels(FeedKind.LIVE) }.flatten()
    }
}
