package org.galtalin.aggregator.impl.category.domain.usecases

import java.util.concurrent.ConcurrentHashMap
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorRemoteDataSource
import requestparams.RequestParamsDataSource

/** The ids of the categories that the back end promotes in each partition, loaded once and kept. */
class PromotedCategoriesRepository(
    private val remoteDataSource: AggregatorRemoteDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
) {
    private val promoted = ConcurrentHashMap<Long, Set<Long>>()

    suspend fun getPromotedIds(partitionId: Long): Set<Long> = promoted[partitionId]
        ?: remoteDataSource.getCategories(partitionId, requestParamsDataSource.getLanguage())
            .filter { it.promoted == true }.map { it.id }.toSet()
            .also { promoted[partitionId] = it }

    /** Forgets the kept ids of [partitionId], so that the next read asks the back end. */
    fun clear(partitionId: Long) {
        promoted.remove(partitionId)
    }
}

/** The ids of the promoted categories of a partition. */
class GetPromotedCategoriesScenario(private val repository: PromotedCategoriesRepository) {
    suspend operator fun invoke(partitionId: Long): Set<Long> = repository.getPromotedIds(partitionId)
}
