package org.galtalin.aggregator.impl.category.domain.usecases

import aggregatornavigation.AggregatorNavigator
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.api.navigation.AggregatorScreenType
import org.galtalin.aggregator.impl.category.data.CategoryFiltersLocalDataSource
import org.galtalin.aggregator.impl.category.data.ChosenFilters
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorRemoteDataSource
import org.galtalin.aggregator.impl.core.navigation.AggregatorScreenModel
import requestparams.RequestParamsDataSource
import kotlin.coroutines.CoroutineContext

/** The provider chosen for a partition's games: one, or none for all. */
class BrandsScenario(private val localDataSource: CategoryFiltersLocalDataSource) {
    fun chosen(partitionId: Long): List<Long> = localDataSource.get(partitionId).providers

    fun choose(partitionId: Long, providerId: Long?) = localDataSource.setProviders(partitionId, listOfNotNull(providerId))
}

/** The chosen providers and filters of a partition, as they change. */
class CategoryFiltersUseCase(private val localDataSource: CategoryFiltersLocalDataSource) {
    operator fun invoke(partitionId: Long): Flow<ChosenFilters> = localDataSource.stream(partitionId)
}

/** Whether a provider or a filter narrows the partition's games. */
class CheckFiltersUpdatedScenario(private val localDataSource: CategoryFiltersLocalDataSource) {
    operator fun invoke(partitionId: Long): Boolean = localDataSource.get(partitionId) != ChosenFilters()
}

/** Drops the partition's chosen providers and filters. */
class GetFiltersScenario(private val localDataSource: CategoryFiltersLocalDataSource) {
    fun reset(partitionId: Long) {
        localDataSource.setProviders(partitionId, emptyList())
        localDataSource.setFilters(partitionId, emptySet())
    }
}

/** The filters saved for a partition. */
class FiltersScenarioUseCase(private val localDataSource: CategoryFiltersLocalDataSource) {
    operator fun invoke(partitionId: Long): Set<String> = localDataSource.get(partitionId).filters
}

/** Saves the filters chosen for a partition. */
class UpdateFiltersUseCase(private val localDataSource: CategoryFiltersLocalDataSource) {
    operator fun invoke(partitionId: Long, filters: Set<String>) = localDataSource.setFilters(partitionId, filters)
}

/** The filters screen's choice before it is applied. */
class FiltersScenario {
    private val pending = MutableStateFlow<Set<String>>(emptySet())

    val state: StateFlow<Set<String>> = pending.asStateFlow()

    fun start(saved: Set<String>) = pending.update { saved }

    fun toggle(filterId: String) = pending.update { if (filterId in it) it - filterId else it + filterId }

    fun clear() = pending.update { emptySet() }
}

/** The partition that a screen's id names; an unknown id names none. */
class GetPartitionsUseCase {
    operator fun invoke(partitionId: Long): PartitionType =
        PartitionType.entries.firstOrNull { it.id == partitionId } ?: PartitionType.NOT_SET
}

/** The filters that the games of a partition carry, from the back end. */
class GetFiltersForPartitionScenario(
    private val remoteDataSource: AggregatorRemoteDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
) {
    suspend operator fun invoke(partitionId: Long): List<String> =
        remoteDataSource.getFilters(partitionId, requestParamsDataSource.getLanguage())
            .filter { (it.gamesCount ?: 0) > 0 }.mapNotNull { it.id }
}

/** Where the filters are loaded: off the main thread. */
class ScopeProvider(dispatchers: CoroutineDispatchers) {
    val context: CoroutineContext = dispatchers.io
}

/** A filter as the filters screen shows it. */
data class FilterUiModel(val id: String, val title: String, val checked: Boolean)

/** Names a partition's filters for the screen: "bonus_buy" shows as "Bonus buy". */
class FiltersMapper {
    fun map(available: List<String>, chosen: Set<String>): List<FilterUiModel> =
        available.map { FilterUiModel(it, it.replace('_', ' ').replaceFirstChar(Char::uppercaseChar), it in chosen) }
}

/** Opens the providers and filters screens of a partition's category screen. */
class RouterHolder(private val navigator: AggregatorNavigator) {
    fun openProviders(partitionId: Long) =
        navigator.openAggregatorScreen(AggregatorScreenModel(partitionId = partitionId, screenType = AggregatorScreenType.ProvidersScreen))

    fun openFilters(partitionId: Long) =
        navigator.openAggregatorScreen(AggregatorScreenModel(partitionId = partitionId, screenType = AggregatorScreenType.FiltersScreen))
}

/** Closes the providers screen once a provider is chosen. */
class AppRouter(private val navigator: AggregatorNavigator) {
    fun back() = navigator.back()
}
