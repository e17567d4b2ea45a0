/*
 * Sends a remove-favorite request for one game, through V4 when brandsApi is true and V3
 * otherwise.
 */
package org.galtalin.aggregator.impl.favorite.data.repositories

private suspend fun AggregatorFavoritesRepositoryImpl.removeFavoriteRequest(
    brandsApi: Boolean,
    gameId: Long,
    subcategoryId: Int,
    token: String
) {
    // Both versions get subcategoryId as categoryId, and their results are discarded.
    if (brandsApi) remoteDataSource.removeFavoriteV4(
        token = token,
        gameId = gameId,
        categoryId = subcategoryId,
    )
    else remoteDataSource.removeFavoriteV3(
        token = token,
        gameId = gameId,
        categoryId = subcategoryId,
    )
}
