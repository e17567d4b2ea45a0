package org.melvorix.statistic.lastgames.data.repository

import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import lastgamesdata.LastGameLocalDataSource
import lastgamesdata.LastGameRemoteDataSource
import lastgamesdata.LastGames
import requestparams.RequestParamsDataSource

/** Games' last games: loaded once from the back end (io dispatcher, the user's request parameters), then kept. */
class LastGameRepositoryImpl(
    private val dispatchers: CoroutineDispatchers,
    private val remote: LastGameRemoteDataSource,
    private val local: LastGameLocalDataSource,
    private val requestParams: RequestParamsDataSource,
) {
    suspend fun getLastGames(gameId: String): LastGames = local.get(gameId)
        ?: withContext(dispatchers.io()) { remote.getLastGames(gameId, requestParams.getRequestParams()) }.also { local.put(gameId, it) }
}
