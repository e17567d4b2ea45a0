/*
 * Picks the remote recommended-games request from the partition id and returns its raw response,
 * without checking or mapping it.
 */
package org.galtalin.aggregator.impl.favorite.data.repositories

import org.galtalin.aggregator.api.model.PartitionType

private suspend fun AggregatorFavoritesRepositoryImpl.recommendedGames(
    partitionId: Long,
    limit: Int,
    token: String,
) = when (partitionId) {
    // Only NOT_SET's id selects the request without a partition; any other id is sent as
    // partitionId.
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
