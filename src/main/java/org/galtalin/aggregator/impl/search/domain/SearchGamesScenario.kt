/*
 * Searches games by name through the remote data source, using the language and token from the
 * request parameters, and maps each game found with the current end point.
 */
package org.galtalin.aggregator.impl.search.domain

import gamemappers.GameMapper
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorRemoteDataSource
import requestparams.RequestParamsDataSource

/** The casino's games whose name holds a text; a blank text finds none. */
class SearchGamesScenario(
    private val remoteDataSource: AggregatorRemoteDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val endPoint: () -> String,
) {
    suspend operator fun invoke(query: String, partitionId: Long, limit: Int): List<Game> {
        // Surrounding spaces are dropped, so "  slots " is sent as "slots", and an all-space query
        // makes no request.
        val text = query.trim()
        if (text.isEmpty()) return emptyList()
        return remoteDataSource.searchGames(text, partitionId, limit, requestParamsDataSource.getLanguage(),
            requestParamsDataSource.getToken())
            .ensureSuccess().data.orEmpty().map { GameMapper.toFavoriteGame(it, endPoint()) }
    }
}
