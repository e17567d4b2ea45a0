/*
 * Builds the category screen's state from two independent loads and answers the screen's taps. The
 * title is fetched once. The game list is a stream: each change to the partition's chosen filters
 * reloads the first page of games, then that page is paired with the favourites stream to mark
 * each game. Both loads write into one MutableStateFlow, which the fragment reads through
 * getState. Taps on games and favourites are resolved against that current state, so they act only
 * on games the screen has received.
 */
package org.galtalin.aggregator.impl.category.presentation

import appanalytics.AnalyticsService
import authorization.GetAuthorizationStateUseCase
import balance.CacheRepository
import balance.GetLastBalanceUseCase
import balance.TokenProvider
import balancescenarios.GetScreenBalanceByTypeScenario
import balancescenarios.UpdateWithCheckGamesAggregatorScenario
import banners.BannerPlacement
import categoryimages.CategoryImageLoader
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutineDispatchers
import currency.CurrencyFormatter
import dispatching.AppCoroutineDispatcher
import favoritesdomain.FavoritesRepository
import gameconfig.GameConfigRepository
import gameslogging.AggregatorGamesFatmanLogger
import images.ImageLoader
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.StringsProvider
import lottie.LottieEmptyConfigurator
import navigation.ScreenNavigator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.impl.category.domain.scenarios.GetItemCategoryPagesScenario
import org.galtalin.aggregator.impl.category.domain.usecases.BannerScenario
import org.galtalin.aggregator.impl.category.domain.usecases.CancelAutoBetUseCase
import org.galtalin.aggregator.impl.category.domain.usecases.CategoryFiltersUseCase
import org.galtalin.aggregator.impl.category.domain.usecases.CheckFiltersUpdatedScenario
import org.galtalin.aggregator.impl.category.domain.usecases.GetFiltersScenario
import org.galtalin.aggregator.impl.category.domain.usecases.PromotedCategoriesScenario
import org.galtalin.aggregator.impl.category.domain.usecases.RouterHolder
import org.galtalin.aggregator.impl.core.presentation.AggregatorBannersDelegate
import org.galtalin.aggregator.impl.core.presentation.OpenGameDelegate
import org.galtalin.aggregator.impl.favorite.domain.usecases.FavoriteStateScenario
import org.galtalin.aggregator.impl.favorite.domain.usecases.FavoritesScenario
import org.melvorix.analytics.domain.scope.DepositAnalytics
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import providers.DispatcherProvider
import providers.ResourceProvider
import resources.ResourceManager
import screensettings.ScreenSettingsProvider
import sport.SportService
import strings.StringsManager
import time.TimeProvider

/**
 * A category screen: the games of its categories in its partition, narrowed by the provider and
 * the filters chosen for the partition, each marked when it is a favourite. From it the user opens
 * a game, adds or removes a favourite, and opens the providers and filters screens. Its hand-kept
 * factory hands it forty-seven dependencies by position; those named in the KDoc of the factory
 * that the screen has no use for are kept only as the factory passes them.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AggregatorCategoryItemViewModel(
    private val categoryId: Long,
    analyticsService: AnalyticsService,
    private val favoritesScenario: FavoritesScenario,
    getCategoriesFiltersScenario: GetCategoriesFiltersScenario,
    private val getCategoryTitleUseCase: CancelAutoBetUseCase,
    private val getItemCategoryPagesScenario: GetItemCategoryPagesScenario,
    stateHolder: CategoryItemStateHolder,
    private val categoryFiltersUseCase: CategoryFiltersUseCase,
    resourceProvider: ResourceProvider,
    dispatcherProvider: DispatcherProvider,
    bannerPlacement: BannerPlacement,
    bannersDelegate: AggregatorBannersDelegate,
    bannerScenario: BannerScenario,
    promotedCategoriesScenario: PromotedCategoriesScenario,
    private val openGameDelegate: OpenGameDelegate,
    getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
    userInteractor: UserInteractor,
    private val myAggregatorAnalytics: MyAggregatorAnalytics,
    imageLoader: CategoryImageLoader,
    private val checkFiltersUpdatedScenario: CheckFiltersUpdatedScenario,
    private val getFiltersScenario: GetFiltersScenario,
    private val favoriteStateScenario: FavoriteStateScenario,
    screenSettingsProvider: ScreenSettingsProvider,
    private val routerHolder: RouterHolder,
    remoteConfigUseCase: GetRemoteConfigUseCase,
    private val dispatchers: CoroutineDispatchers,
    private val errorHandler: ErrorHandler,
    lottieEmptyConfigurator: LottieEmptyConfigurator,
    resourceManager: ResourceManager,
    private val aggregatorGamesFatmanLogger: AggregatorGamesFatmanLogger,
    screenNavigator: ScreenNavigator,
    stringsManager: StringsManager,
    currencyFormatter: CurrencyFormatter,
    timeProvider: TimeProvider,
    depositAnalytics: DepositAnalytics,
    connectionObserver: ConnectionObserver,
    tokenProvider: TokenProvider,
    profileImageLoader: ImageLoader,
    favoritesRepository: FavoritesRepository,
    sportService: SportService,
    gameConfigRepository: GameConfigRepository,
    cacheRepository: CacheRepository,
    updateWithCheckGamesAggregatorScenario: UpdateWithCheckGamesAggregatorScenario,
    getLastBalanceUseCase: GetLastBalanceUseCase,
    getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    stringsProvider: StringsProvider,
    appCoroutineDispatcher: AppCoroutineDispatcher,
) : ViewModel() {

    /** A game of the screen and whether it is one of the user's favourites. */
    data class GameItem(val game: Game, val isFavorite: Boolean)

    /** The screen: its [title], its [games], and whether a provider or filter narrows them. */
    data class State(val title: String = "", val games: List<GameItem> = emptyList(), val isNarrowed: Boolean = false)

    // The model and its partition are read once from the state holder at construction. All later
    // calls use this partitionId.
    private val model = stateHolder.model
    private val partitionId = model.partitionId
    // The screen starts with an empty title, no games and no narrowing, and keeps that until the
    // loads below deliver.
    private val state = MutableStateFlow(State())

    init {
        // The title loads in its own coroutine, so a slow or failing title does not hold up the
        // games. On failure the error handler gets the exception and the title stays "".
        viewModelScope.launch {
            runCatching { getCategoryTitleUseCase(partitionId, model.categories) }
                .onSuccess { title -> state.update { it.copy(title = title) } }
                .onFailure(errorHandler::handleError)
        }
        // Each choice emitted for the partition reloads page 0 with that choice. mapLatest cancels
        // a load still running when a newer choice arrives, so an older result cannot replace a
        // newer one. flowOn moves both the choice stream and the loads onto the IO dispatcher.
        // Everything after it runs in viewModelScope.
        val games: Flow<List<Game>> = categoryFiltersUseCase(partitionId)
            .mapLatest { chosen -> getItemCategoryPagesScenario(model, chosen, 0) }
            .flowOn(dispatchers.io)
        // combine waits until both streams have emitted once, then emits again whenever either one
        // does. Favourite ids go into a set for the membership check. For example, games 1, 2, 3
        // with favourites {2} give marks false, true, false.
        combine(games, favoriteStateScenario()) { list, favorites ->
            val ids = favorites.map { it.id }.toSet()
            list.map { GameItem(it, it.id in ids) }
        }
            .onEach { items -> state.update { it.copy(games = items, isNarrowed = checkFiltersUpdatedScenario(partitionId)) } }
            .catch { errorHandler.handleError(it) }
            .launchIn(viewModelScope)
    }

    // The read-only view is the only way out, so only this class writes the state.
    fun getState(): StateFlow<State> = state.asStateFlow()

    // Events come straight from the delegate that onGameClick asks to open a game. The fragment
    // turns each one into navigation.
    fun openGameEvents(): Flow<OpenGameDelegate.Event> = openGameDelegate.getEvents()

    // These two calls only navigate; neither changes the state here. The games change only through
    // the choice stream read in init.
    fun onProvidersClick() = routerHolder.openProviders(partitionId)

    fun onFiltersClick() = routerHolder.openFilters(partitionId)

    /** Shows all the category's games again. */
    fun onResetFiltersClick() = getFiltersScenario.reset(partitionId)

    // A game id missing from the current state makes the method return before anything is logged
    // or opened. Ids are narrowed with toInt where the logger and the delegate take Int.
    fun onGameClick(screenName: String, gameId: Long) {
        val game = state.value.games.firstOrNull { it.game.id == gameId }?.game ?: return
        myAggregatorAnalytics.logGameClick(screenName, partitionId, gameId)
        aggregatorGamesFatmanLogger.logGameOpenWithCategory(screenName, gameId.toInt(), categoryId.toInt(), SCREEN)
        openGameDelegate.openGame(game, categoryId.toInt(), errorHandler::handleError)
    }

    /** Adds the game to the favourites, or removes it when it is one; the mark follows the favourites. */
    fun onFavoriteClick(screenName: String, gameId: Long) {
        // The lookup uses the state shown now. isFavorite is passed as it stands, and the mark
        // itself changes only when the favourites stream emits and combine rebuilds the items.
        val item = state.value.games.firstOrNull { it.game.id == gameId } ?: return
        myAggregatorAnalytics.logFavoriteClick(gameId, item.isFavorite)
        aggregatorGamesFatmanLogger.logFavoriteClick(screenName, gameId.toInt(), item.isFavorite)
        // The change runs in viewModelScope, so it is cancelled if the view-model is cleared. Its
        // failure goes to the error handler, not to the caller.
        viewModelScope.launch {
            runCatching { favoritesScenario(item.game, item.isFavorite, categoryId.toInt()) }.onFailure(errorHandler::handleError)
        }
    }

    private companion object {
        /**
         * Passed to the game-open log as the screen's name, next to the fragment's class name.
         */
        const val SCREEN = "category"
    }
}
