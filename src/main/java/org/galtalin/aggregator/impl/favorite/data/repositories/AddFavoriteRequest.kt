/*
 * Sends the add-favorite call for the game's id and subcategory, using the brands endpoint when
 * brandsApi is true and the plain endpoint otherwise.
 */
package org.galtalin.aggregator.impl.favorite.data.repositories

import org.galtalin.aggregator.api.model.Game

internal suspend fun AggregatorFavoritesRepositoryImpl.addFavoriteRequest(
    token: String,
    brandsApi: Boolean,
    game: Game,
    subcategoryId: Int,
) {
    if (brandsApi) {
        remoteDataSource.addFavoriteBrands(token, game.id, subcategoryId)
    } else {
        remoteDataSource.addFavorite(token, game.id, subcategoryId)
    }
}
