/*
 * Lists a partition's providers from the back end in the request language.
 */
package org.galtalin.aggregator.impl.category.domain.usecases

import categories.AggregatorProvider
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorRemoteDataSource
import requestparams.RequestParamsDataSource

/** The providers that have games in a partition, with how many each has. */
class GetProvidersOrBrandsScenario(
    private val remoteDataSource: AggregatorRemoteDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
) {
    /**
     * A null name becomes "" and a null count becomes 0. The list is not filtered here by count.
     */
    suspend operator fun invoke(partitionId: Long): List<AggregatorProvider> =
        remoteDataSource.getProviders(partitionId, requestParamsDataSource.getLanguage())
            .map { AggregatorProvider(it.id, it.name.orEmpty(), it.gamesCount ?: 0) }
}
