package org.galtalin.aggregator.impl.category.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/** The providers and filters chosen on a partition's category screens. */
data class ChosenFilters(val providers: List<Long> = emptyList(), val filters: Set<String> = emptySet())

/** Keeps, while the app runs, the providers and filters the user chose for each partition. */
class CategoryFiltersLocalDataSource {
    private val chosen = MutableStateFlow<Map<Long, ChosenFilters>>(emptyMap())

    fun get(partitionId: Long): ChosenFilters = chosen.value[partitionId] ?: ChosenFilters()

    fun stream(partitionId: Long): Flow<ChosenFilters> =
        chosen.map { it[partitionId] ?: ChosenFilters() }.distinctUntilChanged()

    fun setProviders(partitionId: Long, providers: List<Long>) =
        chosen.update { it + (partitionId to (it[partitionId] ?: ChosenFilters()).copy(providers = providers)) }

    fun setFilters(partitionId: Long, filters: Set<String>) =
        chosen.update { it + (partitionId to (it[partitionId] ?: ChosenFilters()).copy(filters = filters)) }
}
