/*
 * Fetches recommended games for popular search, either without a partition or for the given one.
 * It then unwraps the response with ensureSuccess and maps each entry to Game with the brand URL
 * and brands flag.
 */
package org.galtalin.aggregator.impl.favorite.data.repositories

import mappers.mapToGame
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.api.model.PartitionType

private suspend fun AggregatorFavoritesRepositoryImpl.recommendedGamesForPopularSearch(
    partitionId: Long,
    limit: Int,
    token: String,
    endPoint: String,
    hasAggregatorBrands: Boolean
): List<Game>? {
    // This uses the same branching as recommendedGames: NOT_SET's id sends no partition, and every
    // other id goes out as partitionId.
    val response = when (partitionId) {
        PartitionType.NOT_SET.id -> remoteDataSource.getRecommendedGames(
            count = limit,
            token = token,
            lang = requestParamsDataSource.lang(),
        )
        else -> remoteDataSource.getRecommendedGamesByPartition(
            count = limit,
            token = token,
            lang = requestParamsDataSource.lang(),
            partitionId = partitionId,
        )
    }
    val qualifier = response.ensureSuccess()
    // Returns null rather than an empty list when the response has no data.
    return qualifier.data?.map {
        it.mapToGame(brandUrl = endPoint, hasAggregatorBrands = hasAggregatorBrands)
    }
}
