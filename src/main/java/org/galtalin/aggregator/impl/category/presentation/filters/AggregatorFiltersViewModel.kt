/*
 * Keeps the user's choice of filters for a partition until they apply it. init loads the
 * partition's available and saved filters and seeds filtersScenario with the saved ones. It then
 * builds the state from the loaded filters and the scenario's current choice every time either
 * changes. Taps and clear only change the scenario's choice. onApplyClick passes it to
 * updateFiltersUseCase and closes the screen.
 */
package org.galtalin.aggregator.impl.category.presentation.filters

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appanalytics.AnalyticsService
import coroutines.CoroutineDispatchers
import gameslogging.AggregatorGamesFatmanLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lottie.LottieEmptyConfigurator
import org.galtalin.aggregator.impl.category.domain.usecases.FilterUiModel
import org.galtalin.aggregator.impl.category.domain.usecases.FiltersMapper
import org.galtalin.aggregator.impl.category.domain.usecases.FiltersScenario
import org.galtalin.aggregator.impl.category.domain.usecases.GetPartitionsUseCase
import org.galtalin.aggregator.impl.category.domain.usecases.UpdateFiltersUseCase
import org.galtalin.aggregator.impl.category.presentation.FiltersRouter
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver

/**
 * The filters screen of a partition (named by [handle]): the filters its games carry, the saved
 * ones ticked. The user ticks or unticks them; apply saves them for the partition's category
 * screens and closes, clear unticks them all.
 */
class AggregatorFiltersViewModel(
    private val filtersScenario: FiltersScenario,
    private val updateFiltersUseCase: UpdateFiltersUseCase,
    getPartitionsUseCase: GetPartitionsUseCase,
    private val filtersRouter: FiltersRouter,
    private val filtersDelegate: GetFiltersDelegate,
    private val analyticsService: AnalyticsService,
    private val errorHandler: ErrorHandler,
    dispatchers: CoroutineDispatchers,
    connectionObserver: ConnectionObserver,
    myAggregatorAnalytics: MyAggregatorAnalytics,
    aggregatorGamesFatmanLogger: AggregatorGamesFatmanLogger,
    lottieEmptyConfigurator: LottieEmptyConfigurator,
    private val filtersMapper: FiltersMapper,
    handle: SavedStateHandle,
) : ViewModel() {

    /** The screen: its filters and how it lays them out. */
    data class State(val filters: List<FilterUiModel> = emptyList(), val styleType: org.melvorix.remoteconfig.domain.models.AggregatorFilterScreenStyleType? = null)

    /**
     * The saved id must be present, or checkNotNull throws at construction. The partition used
     * afterwards is the id of what getPartitionsUseCase returns for it.
     */
    private val partitionId = getPartitionsUseCase(checkNotNull(handle.get<Long>(PARTITION_ID)) { "The filters screen names no partition" }).id
    /**
     * Null until the load succeeds. While it is null, the state built in init is the empty State.
     */
    private val loaded = MutableStateFlow<GetFiltersDelegate.Filters?>(null)
    private val state = MutableStateFlow(State())

    init {
        viewModelScope.launch {
            // The scenario is seeded with the saved choice before loaded is published, so the
            // screen is not first built from the filters paired with the scenario's earlier
            // choice.
            runCatching { filtersDelegate.load(partitionId) }
                .onSuccess { filters ->
                    filtersScenario.start(filters.saved)
                    loaded.value = filters
                }
                .onFailure(errorHandler::handleError)
        }
        // Every change of either the loaded filters or the choice rebuilds the whole State, with
        // filtersMapper marking the available filters by the choice.
        combine(loaded, filtersScenario.state) { filters, chosen ->
            filters?.let { State(filtersMapper.map(it.available, chosen), it.styleType) } ?: State()
        }.onEach { state.value = it }.launchIn(viewModelScope)
    }

    fun getState(): StateFlow<State> = state.asStateFlow()

    /**
     * Neither this nor onClearClick calls updateFiltersUseCase. Only onApplyClick passes the
     * choice on.
     */
    fun onFilterClick(filterId: String) = filtersScenario.toggle(filterId)

    fun onClearClick() = filtersScenario.clear()

    fun onApplyClick() {
        // The choice is read once, at the moment of the click, and that same value is both saved
        // and logged.
        val chosen = filtersScenario.state.value
        updateFiltersUseCase(partitionId, chosen)
        analyticsService.logFiltersApplied(partitionId, chosen)
        // Going back comes last, after the choice has been handed to updateFiltersUseCase.
        filtersRouter.back()
    }

    /**
     * The fragment writes the partition under this key, and construction reads it from the saved
     * state.
     */
    companion object {
        /** The key of the partition in the screen's saved state. */
        const val PARTITION_ID = "PARTITION_ID"
    }
}
