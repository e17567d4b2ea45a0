/*
 * Loads favorite games through the V4 call when brandsApi is set, or through V3 with the request
 * language. It then maps each entry to Game with endPoint and marks own favorites as loaded
 * locally.
 */
package org.galtalin.aggregator.impl.favorite.data.repositories

import mappers.mapToGame
import org.galtalin.aggregator.api.model.Game

private suspend fun AggregatorFavoritesRepositoryImpl.ensureFavoritesGames(
    brandsApi: Boolean,
    endPoint: String,
    token: String
): List<Game> {
    val response = if (brandsApi) {
        remoteDataSource.getFavoritesV4(token)
    } else {
        remoteDataSource.getFavoritesV3(
            token = token,
            lang = requestParamsDataSource.lang()
        )
    }
    val qualifier = response.ensureSuccess()
    val value = qualifier.data?.map {
        it.mapToGame(endPoint, brandsApi)
    }
    favoritesLocalDataSource.updateLocalDataLoaded(isLoadedOwnFavoritesGames = true)
    // If the response has null data, this returns an empty list, and the loaded flag above is
    // still set.
    return value.orEmpty()
}
