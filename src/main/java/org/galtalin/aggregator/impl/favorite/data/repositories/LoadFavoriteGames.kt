/*
 * Fetches favorite games from the brands or plain endpoint, unwraps the response, and maps each
 * game to the model using endPoint and brandsApi.
 */
package org.galtalin.aggregator.impl.favorite.data.repositories

import mappers.toModel
import org.galtalin.aggregator.api.model.Game

internal suspend fun AggregatorFavoritesRepositoryImpl.loadFavoriteGames(
    token: String,
    brandsApi: Boolean,
    endPoint: String
): List<Game> {
    val result = if (brandsApi) {
        remoteDataSource.getFavoritesBrands(
            token
        )
    } else {
        remoteDataSource.getFavorites(
            token,
            requestParamsDataSource.getParams()
        )
    }.unwrap().games
    // A null games list gives an empty result instead of failing.
    val games = result?.map { remoteGames -> remoteGames.toModel(endPoint, brandsApi) }.orEmpty()
    favoritesLocalDataSource.setFavoritesLoaded(true)
    return games
}
