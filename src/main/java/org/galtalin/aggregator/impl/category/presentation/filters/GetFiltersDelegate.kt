package org.galtalin.aggregator.impl.category.presentation.filters

import kotlinx.coroutines.withContext
import org.galtalin.aggregator.impl.category.domain.usecases.FiltersScenarioUseCase
import org.galtalin.aggregator.impl.category.domain.usecases.GetFiltersForPartitionScenario
import org.galtalin.aggregator.impl.category.domain.usecases.ScopeProvider
import org.melvorix.remoteconfig.domain.models.AggregatorFilterScreenStyleType
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase

/** Loads what the filters screen of a partition starts from: the filters there and those saved. */
class GetFiltersDelegate(
    private val getFiltersForPartitionScenario: GetFiltersForPartitionScenario,
    private val filtersScenario: FiltersScenarioUseCase,
    private val scopeProvider: ScopeProvider,
    private val screenStyleType: AggregatorFilterScreenStyleType,
    remoteConfigInteractor: GetRemoteConfigUseCase,
) {
    /** The filters of a partition, those saved, and how the screen lays them out. */
    data class Filters(val available: List<String>, val saved: Set<String>, val styleType: AggregatorFilterScreenStyleType)

    suspend fun load(partitionId: Long): Filters = withContext(scopeProvider.context) {
        Filters(getFiltersForPartitionScenario(partitionId), filtersScenario(partitionId), screenStyleType)
    }
}
