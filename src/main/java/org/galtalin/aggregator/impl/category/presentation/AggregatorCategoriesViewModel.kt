package org.galtalin.aggregator.impl.category.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appanalytics.AnalyticsService
import authorization.GetAuthorizationStateUseCase
import balance.GetLastBalanceUseCase
import balancescenarios.GetScreenBalanceByTypeScenario
import balancescenarios.UpdateWithCheckGamesAggregatorScenario
import banners.BannerPlacement
import bet.BetService
import categories.CategoriesInteractor
import config.MainConfigProvider
import coroutines.CoroutineDispatchers
import domain.BannersScenario
import domain.CoroutineDispatchersProvider
import filters.FilterScenario
import games.GamesRepository
import gameslogging.AggregatorGamesFatmanLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lottie.LottieConfigurator
import lottie.LottieEmptyConfigurator
import org.galtalin.aggregator.impl.core.presentation.AggregatorBannersDelegate
import org.galtalin.aggregator.impl.core.presentation.CoreDelegate
import org.galtalin.aggregator.impl.core.presentation.OpenGameDelegate
import org.melvorix.analytics.domain.scope.DepositAnalytics
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import resources.ResourceManager
import router.AppScreensProvider
import router.Router
import screens.AppScreensRouter
import settings.SettingsManager
import sport.SportService
import translation.Translator

/**
 * The categories screen of a partition: its categories that have games (the promoted ones marked)
 * and how many of its filters are chosen. From it the user opens a category's games or the
 * filters, and refreshes. Its hand-kept factory hands it 32 dependencies by position; those the
 * screen has no use for are kept only as the factory passes them.
 */
class AggregatorCategoriesViewModel(
    router: Router,
    bannerPlacement: BannerPlacement,
    appScreensProvider: AppScreensProvider,
    bannersDelegate: AggregatorBannersDelegate,
    private val coreDelegate: CoreDelegate,
    openGameDelegate: OpenGameDelegate,
    private val myAggregatorAnalytics: MyAggregatorAnalytics,
    private val categoriesInteractor: CategoriesInteractor,
    betService: BetService,
    analyticsService: AnalyticsService,
    private val errorHandler: ErrorHandler,
    lottieEmptyConfigurator: LottieEmptyConfigurator,
    aggregatorGamesFatmanLogger: AggregatorGamesFatmanLogger,
    getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
    resourceManager: ResourceManager,
    private val filterScenario: FilterScenario,
    settingsManager: SettingsManager,
    depositAnalytics: DepositAnalytics,
    connectionObserver: ConnectionObserver,
    translator: Translator,
    getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    appScreensRouter: AppScreensRouter,
    dispatchers: CoroutineDispatchers,
    private val coroutineDispatchersProvider: CoroutineDispatchersProvider,
    sportService: SportService,
    gamesRepository: GamesRepository,
    bannersScenario: BannersScenario,
    getRemoteConfigUseCase: GetRemoteConfigUseCase,
    mainConfigProvider: MainConfigProvider,
    updateWithCheckGamesAggregatorScenario: UpdateWithCheckGamesAggregatorScenario,
    getLastBalanceUseCase: GetLastBalanceUseCase,
    lottieConfigurator: LottieConfigurator,
) : ViewModel() {

    /** A category as a row shows it. */
    data class CategoryItem(val id: Long, val name: String, val gamesCount: Int, val isPromoted: Boolean)

    /** The screen: [loading] until its categories come, then the [categories], or [error] when they can't be had. */
    data class State(
        val loading: Boolean = true,
        val categories: List<CategoryItem> = emptyList(),
        val chosenFilters: Int = 0,
        val error: Boolean = false,
    )

    private val state = MutableStateFlow(State())

    init {
        load(isForceUpdate = false)
    }

    fun getState(): StateFlow<State> = state.asStateFlow()

    /** Loads the categories again from the back end. */
    fun onRefresh() = load(isForceUpdate = true)

    /** Loads the chosen filters' count again, as when the screen shows again after the filters screen. */
    fun onShown() {
        if (!state.value.loading) load(isForceUpdate = false)
    }

    fun onCategoryClick(categoryId: Long) {
        val category = state.value.categories.firstOrNull { it.id == categoryId } ?: return
        myAggregatorAnalytics.logAllClick(categoriesInteractor.partitionId)
        coreDelegate.openCategory(categoriesInteractor.partitionId, category.id, category.name)
    }

    fun onFiltersClick() = filterScenario.openFilters(categoriesInteractor.partitionId)

    private fun load(isForceUpdate: Boolean) {
        viewModelScope.launch {
            runCatching { withContext(coroutineDispatchersProvider.io) { categoriesInteractor.getCategories(isForceUpdate) } }
                .onSuccess { loaded ->
                    val promoted = loaded.promoted.map { it.id }.toSet()
                    val items = loaded.categories.map { CategoryItem(it.id, it.name, it.gamesCount, it.id in promoted) }
                    state.value = State(
                        loading = false,
                        categories = items.sortedByDescending { it.isPromoted },
                        chosenFilters = loaded.filters.saved.count { it in loaded.filters.available },
                    )
                }
                .onFailure { error ->
                    errorHandler.handleError(error)
                    state.value = State(loading = false, error = true)
                }
        }
    }
}
