/*
 * Sends the clear-favorites call, turning the source into request parameters and using the brands
 * endpoint when brandsApi is true.
 */
package org.galtalin.aggregator.impl.favorite.data.repositories

import org.galtalin.aggregator.api.model.FavoriteClearSource

internal suspend fun AggregatorFavoritesRepositoryImpl.clearFavoritesRequest(
    token: String,
    brandsApi: Boolean,
    source: FavoriteClearSource,
    subcategoryId: Int
) {
    val requestParams = source.toRequest()
    if (brandsApi) {
        remoteDataSource.clearFavoritesBrands(token, requestParams, subcategoryId)
    } else {
        remoteDataSource.clearFavorites(token, requestParams, subcategoryId)
    }
}
