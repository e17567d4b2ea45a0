/*
 * Builds the provider list of a partition once, when the view-model is created, and carries out a
 * choice. init fetches the providers on the IO dispatcher and reads the partition's current choice
 * from brandsScenario. It then publishes a list topped by an "all providers" line. A tap hands the
 * id back to brandsScenario, logs it and leaves the screen through appRouter.
 */
package org.galtalin.aggregator.impl.category.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appanalytics.AnalyticsService
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lottie.LottieEmptyConfigurator
import org.example.client.R
import org.galtalin.aggregator.impl.category.domain.usecases.AppRouter
import org.galtalin.aggregator.impl.category.domain.usecases.BrandsScenario
import org.galtalin.aggregator.impl.category.domain.usecases.GetProvidersOrBrandsScenario
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import providerimages.ProvidersImageLoader
import resources.ResourceManager
import themeusecase.GetThemeStreamUseCase

/**
 * The providers screen of a partition (named by [savedStateHandle]): "all providers" and each
 * provider with games there, the chosen one marked. Choosing one narrows the partition's category
 * screens to it and closes the screen.
 */
class AggregatorProvidersViewModel(
    private val appRouter: AppRouter,
    getThemeStreamUseCase: GetThemeStreamUseCase,
    private val getProvidersOrBrandsScenario: GetProvidersOrBrandsScenario,
    private val brandsScenario: BrandsScenario,
    getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val analyticsService: AnalyticsService,
    categoryId: Long,
    private val dispatchers: CoroutineDispatchers,
    private val errorHandler: ErrorHandler,
    connectionObserver: ConnectionObserver,
    lottieEmptyConfigurator: LottieEmptyConfigurator,
    private val resourceManager: ResourceManager,
    myAggregatorAnalytics: MyAggregatorAnalytics,
    remoteConfigUseCase: GetRemoteConfigUseCase,
    imageLoader: ProvidersImageLoader,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** A line of the screen: a provider ([id] null: all of them), its games' count and whether it is chosen. */
    data class ProviderItem(val id: Long?, val name: String, val gamesCount: Int, val isChosen: Boolean)

    /**
     * Read at construction. If the saved state lacks the key, checkNotNull throws
     * IllegalStateException with this message, so the view-model is never built without a
     * partition.
     */
    private val partitionId: Long = checkNotNull(savedStateHandle[PARTITION_ID]) { "The providers screen names no partition" }
    /**
     * Empty until the load succeeds, and stays empty if it fails.
     */
    private val items = MutableStateFlow<List<ProviderItem>>(emptyList())

    init {
        viewModelScope.launch {
            // Only the fetch runs on IO. The choice lookup and the list building run back in
            // viewModelScope.
            runCatching { withContext(dispatchers.io) { getProvidersOrBrandsScenario(partitionId) } }
                .onSuccess { providers ->
                    val chosen = brandsScenario.chosen(partitionId)
                    // The "all providers" line's count is the sum of every provider's count, and
                    // it is marked when nothing is chosen. Example: A has 3 games, B has 5, and
                    // the choice is {B}. That gives "all" with 8 games (unmarked), A with 3, and B
                    // with 5 (marked).
                    items.value = listOf(
                        ProviderItem(null, resourceManager.getString(R.string.casino_all_providers), providers.sumOf { it.gamesCount }, chosen.isEmpty()),
                    ) + providers.map { ProviderItem(it.id, it.name, it.gamesCount, it.id in chosen) }
                }
                .onFailure(errorHandler::handleError)
        }
    }

    fun getProviders(): StateFlow<List<ProviderItem>> = items.asStateFlow()

    /**
     * The choice is passed to brandsScenario before logging and going back, so it is handed over
     * before this screen closes. A null id comes from the "all providers" line.
     */
    fun onProviderClick(providerId: Long?) {
        brandsScenario.choose(partitionId, providerId)
        analyticsService.logProviderChosen(partitionId, providerId)
        appRouter.back()
    }

    /**
     * The fragment writes the partition under this key, and init reads it from the saved state.
     */
    companion object {
        /** The key of the partition in the screen's saved state. */
        const val PARTITION_ID = "PARTITION_ID"
    }
}
