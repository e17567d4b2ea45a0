/*
 * Holds the state for a screen of game categories and runs in one of two modes chosen by
 * isVirtual: a fixed set of categories with cashback, favorites and viewed games, or a list of
 * virtual categories read from a categories use case. Each load writes into its own
 * MutableStateFlows (loaded and error flags per source, cashbackState, gamesState, bannersState)
 * and into the categoryModels array under loadingMutex. Combined StateFlows merge all of this into
 * the single list that getContentList returns. refreshScreen or onConnectionReload starts a round
 * through updateState, which requests banners, resets the flags with clearLoadingStates and then
 * starts the cashback and game loads; until the needed loaded flags are true, the list shows
 * gamesState, which is normally the shimmer placeholders from getNormalList. Click handlers look
 * games up in gamesById, log analytics and pass the work on to the navigator, the open-game and
 * banner delegates or the favorite use cases.
 */
package org.galtalin.aggregator.impl.my_aggregator.presentation.viewmodels

import accountselection.GetAccountSelectionStyleConfigTypeScenario
import adapter.UiItem
import aggregatornavigation.AggregatorNavigator
import aggregatorusecases.GetCategoriesUseCase
import aggregatorusecases.GetPopularGamesScenario
import aggregatorusecases.GetRecommendedGamesScenario
import androidx.lifecycle.viewModelScope
import authlogging.AuthFatmanLogger
import authorization.GetAuthorizationStateUseCase
import balancescenarios.GetScreenBalanceByTypeScenario
import balancescenarios.UpdateWithCheckGamesAggregatorScenario
import balanceusecases.GetLastBalanceUseCase
import balanceusecases.HasUserScreenBalanceUseCase
import balanceusecases.ObserveScreenBalanceUseCase
import banneranalytics.getBannerType
import bannerscenarios.GetAggregatorBannerListByCategoryScenario
import bannershimmer.BannerShimmersConfig
import cashbacklevels.CashbackLevelUiModel
import cashbackusecases.GetCashbackUserInfoUseCase
import cashbackusecases.GetLevelInfoModelListUseCase
import com.melvorix.onexcore.utils.ext.NetworkConnectionUtil
import com.melvorix.onexcore.utils.ext.cancelJob
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import dailytask.DailyTaskWidgetDelegate
import dailytask.DailyTaskWidgetMyAggregatorViewModelDelegate
import dailytaskscenarios.SetDailyTaskRefreshScenario
import depositlogging.DepositFatmanLogger
import coroutines.CoroutineDispatchers
import favoriteusecases.AddFavoriteUseCase
import favoriteusecases.RemoveFavoriteUseCase
import gamecardstyle.getCategoryStyle
import gamemappers.getFavoriteButtonState
import gamemappers.toGameCardUiModel
import gamescenarios.GetFavoriteGamesFlowScenario
import gamescenarios.GetGameToOpenScenario
import gameslogging.AggregatorGamesFatmanLogger
import java.text.DecimalFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import lottie.LottieEmptyConfigurator
import myaggregatorlogging.MyAggregatorFatmanLogger
import org.melvorix.analytics.domain.scope.DepositAnalytics
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics
import org.melvorix.analytics.domain.scope.NewsAnalytics
import org.melvorix.fatmananalytics.api.domain.models.FatmanScreenType
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchCatching
import org.melvorix.ui_common.utils.launchInCatching
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.uikit.components.bannercollection.BannerCollectionState
import org.melvorix.uikit.components.bannercollection.BannerCollectionStyle
import org.melvorix.uikit.components.lottie_empty.LottieEmptyConfig
import org.melvorix.uikit.utils.DecimalFormatUtils
import org.melvorix.uikit_aggregator.aggregatorvipcashback.AggregatorVipCashback
import org.galtalin.aggregator.api.domain.model.GameCategory
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.api.navigation.AggregatorScreenType
import org.galtalin.aggregator.api.navigation.AggregatorTab
import org.galtalin.aggregator.api.navigation.FavoriteType
import org.galtalin.aggregator.impl.core.navigation.AggregatorScreenModel
import org.galtalin.aggregator.impl.core.presentation.AggregatorBannersDelegate
import org.galtalin.aggregator.impl.core.presentation.AggregatorBaseViewModel
import org.galtalin.aggregator.impl.core.presentation.OpenGameDelegate
import org.galtalin.aggregator.impl.favorite.domain.usecases.GetViewedGamesScenario
import org.galtalin.aggregator.impl.favorite.domain.usecases.SetNeedFavoritesReUpdateUseCase
import org.galtalin.aggregator.impl.my_aggregator.domain.scenario.AggregatorGamesScenario
import org.galtalin.aggregator.impl.my_aggregator.domain.scenario.SlotsGamesScenario
import org.galtalin.banners.api.domain.models.BannerModel
import payment.BlockPaymentNavigator
import popupbonus.SetShowPopUpBonusUseCase
import resources.ResourceManager
import org.example.client.R
import router.AppScreensProvider
import app.navbar.RouterHolder
import searchanalytics.SearchAnalytics
import searchlogging.SearchFatmanLogger
import testing.TestRepository
import uimappers.toCashbackAdapterModel
import uimappers.toCashbackLevelUiModel
import uimappers.toGamesCategoryUiModel
import uimappers.toVipCashbackType
import uimodels.CashbackAdapterModel
import uimodels.GamesCategory
import uimodels.GamesCategoryUiModel
import uimodels.GamesErrorUiModel

/**
 * Only some constructor parameters are kept as properties; the rest go straight to
 * AggregatorBaseViewModel. The daily task delegate is passed to the base class in a list and also
 * backs this class's DailyTaskWidgetDelegate implementation.
 */
class MyAggregatorViewModel(
    private val isVirtual: Boolean,
    private val setNeedFavoritesReUpdateUseCase: SetNeedFavoritesReUpdateUseCase,
    private val getAggregatorBannerListByCategoryScenario: GetAggregatorBannerListByCategoryScenario,
    private val aggregatorGamesScenario: AggregatorGamesScenario,
    private val getRecommendedGamesScenario: GetRecommendedGamesScenario,
    private val slotsGamesScenario: SlotsGamesScenario,
    private val getViewedGamesScenario: GetViewedGamesScenario,
    private val addFavoriteUseCase: AddFavoriteUseCase,
    private val removeFavoriteUseCase: RemoveFavoriteUseCase,
    private val openGameDelegate: OpenGameDelegate,
    private val aggregatorBannersDelegate: AggregatorBannersDelegate,
    private val appScreenProvider: AppScreensProvider,
    private val aggregatorNavigator: AggregatorNavigator,
    private val getGameToOpenScenario: GetGameToOpenScenario,
    private val routerHolder: RouterHolder,
    private val myAggregatorAnalytics: MyAggregatorAnalytics,
    private val myAggregatorFatmanLogger: MyAggregatorFatmanLogger,
    private val dispatchers: CoroutineDispatchers,
    private val lottieEmptyConfigurator: LottieEmptyConfigurator,
    private val resourceManager: ResourceManager,
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val authFatmanLogger: AuthFatmanLogger,
    private val getFavoriteGamesFlowScenario: GetFavoriteGamesFlowScenario,
    private val getCashbackUserInfoUseCase: GetCashbackUserInfoUseCase,
    private val getLevelInfoModelListUseCase: GetLevelInfoModelListUseCase,
    private val getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
    private val setShowPopUpBonusUseCase: SetShowPopUpBonusUseCase,
    private val dailyTaskWidgetMyAggregatorViewModelDelegate: DailyTaskWidgetMyAggregatorViewModelDelegate,
    private val connectionObserver: ConnectionObserver,
    private val errorHandler: ErrorHandler,
    private val aggregatorGamesFatmanLogger: AggregatorGamesFatmanLogger,
    private val getProfileUseCase: GetProfileUseCase,
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val getPopularGamesScenario: GetPopularGamesScenario,
    private val newsAnalytics: NewsAnalytics,
    testRepository: TestRepository,
    searchAnalytics: SearchAnalytics,
    depositAnalytics: DepositAnalytics,
    getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    blockPaymentNavigator: BlockPaymentNavigator,
    depositFatmanLogger: DepositFatmanLogger,
    searchFatmanLogger: SearchFatmanLogger,
    hasUserScreenBalanceUseCase: HasUserScreenBalanceUseCase,
    getRemoteConfigUseCase: GetRemoteConfigUseCase,
    observeScreenBalanceUseCase: ObserveScreenBalanceUseCase,
    getAccountSelectionStyleConfigTypeScenario: GetAccountSelectionStyleConfigTypeScenario,
    updateWithCheckGamesAggregatorScenario: UpdateWithCheckGamesAggregatorScenario,
    getLastBalanceUseCase: GetLastBalanceUseCase,
    setDailyTaskRefreshScenario: SetDailyTaskRefreshScenario,
) : AggregatorBaseViewModel(
    aggregatorNavigator,
    connectionObserver,
    errorHandler,
    blockPaymentNavigator,
    getAuthorizationStateUseCase,
    searchAnalytics,
    depositAnalytics,
    routerHolder,
    dispatchers,
    resourceManager,
    depositFatmanLogger,
    searchFatmanLogger,
    getAccountSelectionStyleConfigTypeScenario,
    getLastBalanceUseCase,
    getScreenBalanceByTypeScenario,
    hasUserScreenBalanceUseCase,
    observeScreenBalanceUseCase,
    updateWithCheckGamesAggregatorScenario,
    setDailyTaskRefreshScenario,
    listOf(dailyTaskWidgetMyAggregatorViewModelDelegate)
), DailyTaskWidgetDelegate {

    // Collector started by observeViewedGames; while it is active, repeated calls return early.
    // stopGamesObserving cancels it in non-virtual mode.
    private var viewedGamesJob: Job? = null

    private var gamesJob: Job? = null

    // Holds the favorites collector from initFavoriteUpdateObserver. clearLoadingStates and the
    // empty-result branch of loadOtherGames cancel it, and the next authorized non-virtual
    // updateState starts a new one.
    private var favoriteUpdateJob: Job? = null

    // Built by a cashback load; clearLoadingStates drops it, so each refresh loads it again.
    private var cashbackModel: CashbackAdapterModel? = null

    // Guards categoryModels between setUiModel and the empty check at the end of loadOtherGames,
    // because the three category loads run as separate coroutines.
    private val loadingMutex = Mutex()

    // Read once when the view model is built; every style, flag and cashback check below uses this
    // one value.
    private val remoteConfig = getRemoteConfigUseCase()

    // Empty hides the cashback block, Loading shows a shimmer and Content shows the built model;
    // loadCashback moves it between these states.
    private val cashbackState = MutableStateFlow<CashbackState>(CashbackState.Empty)

    // Built before the style fields below are set, so the first shimmers use their default values.
    private val gamesState = MutableStateFlow(getNormalList())

    // Exposed through getAllContentErrorState. The allContentError combine writes it as a side
    // effect, and in virtual mode the combines set up in observedVirtualGamesIfNeeded write it
    // too.
    private val allContentErrorState = MutableStateFlow(false)

    // Each loaded flag becomes true when its load finishes or fails. clearLoadingStates resets all
    // of them, so the combined loaded flags fall back to false for the next round.
    private val recommendedGamesLoaded = MutableStateFlow(false)

    private val slotsGamesLoaded = MutableStateFlow(false)

    private val aggregatorGamesLoaded = MutableStateFlow(false)

    private val cashbackLoaded = MutableStateFlow(false)

    private val bannersLoaded = MutableStateFlow(false)

    private val viewedGamesLoaded = MutableStateFlow(false)

    // True when every games source that counts for the user has failed. The second callback in
    // loadOtherGames folds the per-category error flags into it, and loadAllVirtualGames sets it
    // on failure.
    private val gamesError = MutableStateFlow(false)

    // The per-category error flags are set by the error callback of each category job in
    // loadOtherGames and are read only when gamesError is computed.
    private val recommendedGamesError = MutableStateFlow(false)

    private val slotsGamesError = MutableStateFlow(false)

    private val aggregatorGamesError = MutableStateFlow(false)

    // Cached cashback level list. loadCashback fetches it only while it is empty, and
    // clearLoadingStates does not reset it.
    private var levelInfoModels: List<CashbackLevelUiModel> = emptyList()

    // Set true when the profile has no VIP cashback, when the feature is off in remote config, or
    // when the cashback load fails.
    private val cashbackError = MutableStateFlow(false)

    private val bannersError = MutableStateFlow(false)

    // Latest banner list, replaced on each emission. onBannerClick looks banners up here by id.
    private val banners = ArrayList<BannerModel>()

    // Stays Empty until refreshScreen, onConnectionReload or onRefresh writes a Content whose two
    // flags are always opposite.
    private val authButtonsState = MutableStateFlow<AuthButtonsState>(AuthButtonsState.Empty)

    private val authorizedState = MutableStateFlow(false)

    // Every game placed into a category model, keyed by id. The open and favorite click handlers
    // find their Game here. Nothing in this class removes entries, so a game that has been shown
    // once stays resolvable.
    private val gamesById: MutableMap<Long, Game> = LinkedHashMap()

    // Mirrors the latest favorites emission and is rebuilt in initFavoriteUpdateObserver; its keys
    // decide favorite marks through isFavoriteGame.
    private val favoriteGames = LinkedHashMap<Long, Game>()

    // One slot per category, indexed by GamesCategory.index. There are five slots, so any index
    // written must lie in 0..4 or the write throws. A null slot means the category had no games
    // and is left out of the list.
    private val categoryModels = arrayOfNulls<GamesCategoryUiModel>(5)

    // Gate that loadOtherGames waits on. It is set true after a viewed-games emission or when the
    // viewed-games flow ends, and stopGamesObserving resets it.
    private val viewedGamesReady = MutableStateFlow(false)

    // Virtual categories mapped to their games. It is null until loadAllVirtualGames stores a map;
    // while it is null, the combine in observedVirtualGamesIfNeeded publishes placeholders.
    private val virtualGamesState = MutableStateFlow<Map<GamesCategory, List<Game>>?>(null)

    // True when either daily task flag is on. In getNormalList it adds the widget placeholder and
    // moves the Recommended shimmer ahead of the cashback shimmer.
    private val dailyTasksEnabled = remoteConfig.hasDailyTasks || remoteConfig.hasDailyTasksWidget

    // Virtual mode always uses SquareS; otherwise the style comes from the remote banner style
    // string. The style also sets the banner shimmer count.
    private val bannerCollectionStyle = if (isVirtual) {
        BannerCollectionStyle.SquareS
    } else {
        BannerCollectionStyle.fromConfig(remoteConfig.bannerStyle)
    }

    // Used for the virtual category models built in observedVirtualGamesIfNeeded; categoryStyle is
    // used for every other category model and for shimmers.
    private val virtualCategoryStyle = getCategoryStyle(remoteConfig.gameCardStyle, true)

    private val categoryStyle = getCategoryStyle(remoteConfig.gameCardStyle, true)

    // One formatter shared by the cashback level models and the user cashback model.
    private val decimalFormat: DecimalFormat = DecimalFormatUtils.createDecimalFormat()

    // List used in virtual mode: the cashback block for authorized users without a cashback error,
    // then gamesState unless gamesError is set. It never reads categoryModels. Authorization is
    // read on each recomputation rather than observed as a flow.
    private val mutableVirtualContentListsState: StateFlow<List<UiItem>> = combine(
        cashbackState,
        gamesState,
        gamesError,
        cashbackError,
    ) { cashback, games, gamesErrorValue, cashbackErrorValue ->
        val authorized = getAuthorizationStateUseCase()
        buildList<UiItem> {
            if (authorized && !cashbackErrorValue) {
                when (cashback) {
                    is CashbackState.Content -> add(cashback.cashBackAdapterModel)
                    CashbackState.Empty -> Unit
                    CashbackState.Loading -> add(CashbackAdapterModel.Shimmer(getVipCashbackType()))
                }
            }
            // When gamesError is true the games part is dropped entirely, so only the cashback
            // block, or nothing, remains.
            if (!gamesErrorValue) {
                addAll(games)
            }
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        buildList {
            add(CashbackAdapterModel.Shimmer(getVipCashbackType()))
            addAll(getNormalList())
        }
    )

    // True only when all six loaded flags are true; the authorized path in contentListsState waits
    // on it. Guests never run loadCashback, so for them this stays false.
    private val allContentLoaded: StateFlow<Boolean> = combine(
        recommendedGamesLoaded,
        slotsGamesLoaded,
        aggregatorGamesLoaded,
        cashbackLoaded,
        bannersLoaded,
        viewedGamesLoaded,
    ) { values -> values.all { it } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    // Loaded condition for guests. Only slots, live (the aggregator load) and banners must finish;
    // the recommended, cashback and viewed flags are ignored.
    private val allContentNoAuthLoaded: StateFlow<Boolean> = combine(
        slotsGamesLoaded,
        aggregatorGamesLoaded,
        bannersLoaded,
    ) { slotsLoaded, aggregatorLoaded, bannersLoadedValue ->
        slotsLoaded && aggregatorLoaded && bannersLoadedValue
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    // Reports a full error only when every source that counts has failed: games, cashback and
    // banners for authorized users, games and banners otherwise. The result is copied into
    // allContentErrorState, so that flag updates only while this flow has a collector.
    private val allContentError: StateFlow<Boolean> = combine(
        gamesError,
        cashbackError,
        bannersError,
    ) { gamesErrorValue, cashbackErrorValue, bannersErrorValue ->
        val authorizedError = gamesErrorValue && cashbackErrorValue && bannersErrorValue
        val unauthorizedError = gamesErrorValue && bannersErrorValue
        if (getAuthorizationStateUseCase()) {
            allContentErrorState.value = authorizedError
            authorizedError
        } else {
            allContentErrorState.value = unauthorizedError
            unauthorizedError
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    // Starts as shimmers sized by bannerCollectionStyle. getBanners changes it, through
    // updateBannersState, only in virtual mode.
    private val bannersState = MutableStateFlow<BannersState>(
        BannersState.Empty(
            BannerCollectionState.Shimmers(
                BannerShimmersConfig(
                    bannerCollectionStyle,
                    BannerShimmersConfig.getShimmerCount(bannerCollectionStyle)
                )
            )
        )
    )

    // List used in non-virtual mode. The combine overload for six flows passes an array, so the
    // values below are cast by position and must follow the argument order here. Items come in
    // this order: the daily task widget if enabled, the cashback block for authorized users, then
    // either the built category models or gamesState.
    private val contentListsState: StateFlow<List<UiItem>> = combine(
        cashbackState,
        gamesState,
        allContentLoaded,
        allContentError,
        allContentNoAuthLoaded,
        getDailyTaskWidgetState(),
    ) { values ->
        val cashback = values[0] as CashbackState
        @Suppress("UNCHECKED_CAST")
        val games = values[1] as List<UiItem>
        val contentLoaded = values[2] as Boolean
        val contentError = values[3] as Boolean
        val noAuthContentLoaded = values[4] as Boolean
        val dailyTaskState = values[5] as DailyTaskWidgetDelegate.State
        val authorized = getAuthorizationStateUseCase()
        // Guests are judged by the reduced set of sources. Example: a guest with slots, live and
        // banners finished counts as loaded, even though cashbackLoaded is false.
        val loaded = if (authorized) contentLoaded else noAuthContentLoaded
        buildList<UiItem> {
            if (dailyTasksEnabled) {
                // showShimmer is the inverse of loaded, so the widget shimmers while the other
                // sections are still loading; a null from toUiModel adds nothing.
                dailyTaskState.toUiModel(!loaded)?.let { add(it) }
            }
            if (authorized) {
                when (cashback) {
                    is CashbackState.Content -> add(cashback.cashBackAdapterModel)
                    CashbackState.Empty -> Unit
                    CashbackState.Loading -> add(CashbackAdapterModel.Shimmer(getVipCashbackType()))
                }
            }
            // Example: authorized, all six flags true, no full error, Favorites and Viewed slots
            // null. The list then shows Recommended, Slots and Live from categoryModels.
            // categoryModels is not a flow, so its changes appear only when one of the combined
            // flows emits, for instance the new gamesState from updateGamesState.
            addAll(if (loaded && !contentError) categoryModels.filterNotNull() else games)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), getNormalList())

    // Fixed at construction from isVirtual; getContentList always returns this same flow.
    private val contentList: StateFlow<List<UiItem>> =
        if (!isVirtual) contentListsState else mutableVirtualContentListsState

    // In virtual mode, observation of virtual games starts at construction; non-virtual mode waits
    // for refreshScreen or onConnectionReload.
    init {
        observedVirtualGamesIfNeeded()
    }

    // Asks for the virtual or the my-aggregator partition. In virtual mode bannersState shows
    // shimmers on start and content on each emission; in both modes the list is kept in banners.
    // onCompletion sits before catch, so it still sees an upstream error and passes false to
    // setContentLoaded; catch then stops the error so launchIn does not fail the scope.
    private fun getBanners() {
        getAggregatorBannerListByCategoryScenario(
            (if (isVirtual) PartitionType.NOT_SET else PartitionType.MY_AGGREGATOR).id
        )
            .onStart {
                if (isVirtual) {
                    // If banners still holds the last round's list, updateBannersState shows
                    // shimmers here all the same, because content is not marked loaded yet.
                    updateBannersState(false, banners)
                }
            }
            .onEach { bannersList ->
                banners.clear()
                banners.addAll(bannersList)
                if (isVirtual) {
                    updateBannersState(true, banners)
                }
                bannersError.value = false
            }
            .onCompletion { error ->
                bannersLoaded.value = true
                setContentLoaded(error == null)
            }
            .catch { error ->
                bannersError.value = true
                if (isVirtual) {
                    updateBannersState(true, emptyList())
                }
                // Once the flags are set, the error is passed on to the base class handler.
                getCoroutineErrorHandler().handleException(viewModelScope.coroutineContext, error)
            }
            .launchIn(viewModelScope)
    }

    // The partition id falls back to -1 for categories getPartitionId does not map. Example: Slots
    // logs the SLOTS partition and the popular category id; Favorites logs -1 as the partition,
    // and getCategoryId gives -1, so logOpenGameEvent takes the plain open event.
    fun logGameClicked(screenName: String, game: Game, gameCategory: GamesCategory?) {
        val partitionId = getPartitionId(gameCategory) ?: -1L
        logOpenGameEvent(screenName, game, getCategoryId(gameCategory), "my_casino")
        myAggregatorAnalytics.logGameClick("my_casino", partitionId, game.id)
    }

    // Keeps at most one active collector. Each emission rebuilds the Viewed model, marks viewed
    // games loaded and opens the gate for loadOtherGames. onCompletion also opens the gate, so
    // loadOtherGames does not wait forever when the flow ends.
    fun observeViewedGames() {
        val job = viewedGamesJob
        if (job != null && job.isActive) {
            return
        }
        viewedGamesJob = viewModelScope.launch(getCoroutineErrorHandler()) {
            getViewedGamesScenario(true)
                .onEach { games -> updateViewedGames(games) }
                .onCompletion { viewedGamesReady.value = true }
                .collect {
                    viewedGamesLoaded.value = true
                    viewedGamesReady.value = true
                }
        }
    }

    // Works only in virtual mode. Each emission of either the virtual map or the favorites list
    // rebuilds gamesState, and a card is marked favorite when its id is in the current favorites.
    // The auth state is read once here, so cards and the choice of error flags keep the value from
    // that moment. The second combine keeps allContentErrorState equal to the AND of the error
    // flags that apply.
    fun observedVirtualGamesIfNeeded() {
        if (!isVirtual) {
            return
        }
        val isAuthorized = getAuthorizationStateUseCase()
        virtualGamesState.combine(getFavoriteGamesFlowScenario()) { gamesByCategory, favorites ->
            gamesState.value = gamesByCategory?.map { (category, games) ->
                val style = virtualCategoryStyle
                category.toGamesCategoryUiModel(
                    true,
                    style,
                    games.map { game ->
                        gamesById[game.id] = game
                        val favorite = favorites.any { it.id == game.id }
                        game.toGameCardUiModel(
                            resourceManager,
                            isAuthorized,
                            true,
                            favorite,
                            remoteConfig.gameCardStyle,
                            category.index
                        )
                    },
                    getCategoryTitleFromModel(category)
                )
            } ?: getNormalList()
        }.launchInCatching(viewModelScope, Throwable::printStackTrace)
        if (isAuthorized) {
            combine(
                bannersError,
                gamesError,
                cashbackError,
            ) { bannersErrorValue, gamesErrorValue, cashbackErrorValue ->
                allContentErrorState.value = bannersErrorValue && gamesErrorValue && cashbackErrorValue
            }.launchIn(viewModelScope + getCoroutineErrorHandler())
        } else {
            combine(
                bannersError,
                gamesError,
            ) { bannersErrorValue, gamesErrorValue ->
                allContentErrorState.value = bannersErrorValue && gamesErrorValue
            }.launchIn(viewModelScope + getCoroutineErrorHandler())
        }
    }

    // Clicks on an id missing from banners are ignored. Because the banner was found by that id,
    // id equals bannerId in both modes. The screen label, and whether an extra news event is
    // logged, depend on the mode. The delegate then acts on the banner, with errors going to
    // errorHandler.
    fun onBannerClick(screenName: String, bannerId: Int, position: Int) {
        val banner = banners.firstOrNull { it.bannerId == bannerId } ?: return
        val id = if (isVirtual) banner.bannerId else bannerId
        val screen = if (isVirtual) "cas_virtual" else "my_casino"
        if (isVirtual) {
            newsAnalytics.logBannerClick(
                banner.bannerId,
                getBannerType(banner.deeplink, banner.action),
                position,
                "main_screen"
            )
        }
        myAggregatorAnalytics.logBannerClick(id, position, screen)
        myAggregatorFatmanLogger.logBannerClick(screenName, id, position, screen)
        aggregatorBannersDelegate.onBannerClick(banner, position, viewModelScope, errorHandler::handleError)
    }

    // isFavorite is the current state, so true removes and false adds. Unknown ids are ignored.
    // Analytics are logged before the network check, and the change itself is sent only when the
    // network is available.
    fun onFavoriteClick(screenName: String, gameId: Long, isFavorite: Boolean, category: GamesCategory) {
        val game = gamesById[gameId]
        if (game != null) {
            myAggregatorAnalytics.logFavoriteClick(gameId, isFavorite)
            aggregatorGamesFatmanLogger.logFavoriteClick(screenName, gameId.toInt(), isFavorite)
            if (networkConnectionUtil.isNetworkAvailable()) {
                addFavorite(game, isFavorite, category)
            }
        }
    }

    // Analytics fire only for categories with a non-zero partition id from getPartitionId: Live,
    // Slots, or Recommended. Navigation then depends on the mode: virtual mode opens a folder
    // screen only for Virtual categories, and non-virtual mode maps each fixed category to a tab
    // or screen.
    fun onAllGamesClicked(screenName: String, gamesCategory: GamesCategory) {
        getPartitionId(gamesCategory)?.takeIf { it != 0L }?.let { partitionId ->
            myAggregatorAnalytics.logAllClick(partitionId)
            aggregatorGamesFatmanLogger.logAllClick(screenName, partitionId.toInt())
        }
        if (isVirtual) {
            if (gamesCategory is GamesCategory.Virtual) {
                aggregatorNavigator.openAggregatorScreen(
                    AggregatorScreenModel(
                        title = gamesCategory.title,
                        partitionId = gamesCategory.partitionId,
                        screenType = AggregatorScreenType.NewGamesFolderScreen(false),
                        searchQuery = ""
                    )
                )
            }
        } else {
            when (gamesCategory) {
                is GamesCategory.Favorites -> {
                    aggregatorNavigator.openTab(AggregatorTab.Favorites(FavoriteType.FAVORITE), true)
                }

                is GamesCategory.Viewed -> {
                    aggregatorNavigator.openTab(AggregatorTab.Favorites(FavoriteType.VIEWED), true)
                }

                is GamesCategory.Live -> {
                    // Opens the live partition filtered to the popular category; the Slots branch
                    // below does the same for the SLOTS partition.
                    aggregatorNavigator.openAggregatorScreen(
                        AggregatorScreenModel(
                            resourceManager.getString(R.string.live_casino_title),
                            resourceManager.getString(R.string.casino_category_folder_and_section_description),
                            PartitionType.LIVE_AGGREGATOR.id,
                            AggregatorScreenType.AggregatorCategoryItemScreen(
                                listOf(GameCategory.Default.POPULAR.categoryId)
                            )
                        )
                    )
                }

                is GamesCategory.Recommended -> {
                    aggregatorNavigator.openAggregatorScreen(
                        AggregatorScreenModel(
                            screenType = AggregatorScreenType.RecommendedScreen(PartitionType.NOT_SET.id)
                        )
                    )
                }

                is GamesCategory.Slots -> {
                    aggregatorNavigator.openAggregatorScreen(
                        AggregatorScreenModel(
                            resourceManager.getString(R.string.array_slots),
                            resourceManager.getString(R.string.casino_category_folder_and_section_description),
                            PartitionType.SLOTS.id,
                            AggregatorScreenType.AggregatorCategoryItemScreen(
                                listOf(GameCategory.Default.POPULAR.categoryId)
                            )
                        )
                    )
                }

                else -> Unit
            }
        }
    }

    // This pair only writes the pop-up bonus flag through the use case.
    fun hidePopUpBonus() {
        setShowPopUpBonusUseCase(false)
    }

    fun showPopUpBonus() {
        setShowPopUpBonusUseCase(true)
    }

    // Works only for games already registered in gamesById. The subcategory id passed to the
    // delegate is a fixed number per category, and in virtual mode only Recommended gets a
    // non-zero one. Example: Slots in non-virtual mode sends 8118, and a Virtual category sends 0.
    fun openGameClicked(screenName: String, gameCategory: GamesCategory, gameId: Long) {
        val game = gamesById[gameId]
        if (game != null) {
            logGameClicked(screenName, game, gameCategory)
            val subcategoryId = if (isVirtual) {
                if (gameCategory == GamesCategory.Recommended) 8114 else 0
            } else {
                when (gameCategory) {
                    GamesCategory.Recommended -> 8114
                    GamesCategory.Favorites -> 8124
                    GamesCategory.Slots -> 8118
                    GamesCategory.Live -> 8119
                    GamesCategory.Viewed -> 8116
                    else -> 0
                }
            }
            openGameDelegate.openGame(game, subcategoryId, errorHandler::handleError)
        }
    }

    // Used when the caller has a Game but no category. The category is the first built model, in
    // slot order, that contains a card with the same id. Here only Recommended, Favorites and
    // Viewed give non-zero ids, and virtual mode always sends 0.
    fun openGameClicked(screenName: String, gameModel: Game) {
        logGameClicked(screenName, gameModel, null)
        var subcategoryId = 0
        if (!isVirtual) {
            val category = categoryModels
                .filterNotNull()
                .firstOrNull { model -> model.games.any { it.id == gameModel.id } }
                ?.category
            subcategoryId = when (category) {
                GamesCategory.Recommended -> 8114
                GamesCategory.Favorites -> 8124
                GamesCategory.Viewed -> 8116
                else -> 0
            }
        }
        openGameDelegate.openGame(gameModel, subcategoryId, errorHandler::handleError)
    }

    // Resolves the game by id and partition inside a coroutine, then logs and opens it with
    // subcategory 0. If resolving fails, the error goes to the base coroutine handler and nothing
    // opens.
    fun openScreenIfNeeded(idToOpen: Long, partitionId: Long, screen: String) {
        viewModelScope.launch(getCoroutineErrorHandler()) {
            val game = getGameToOpenScenario(idToOpen, partitionId)
            logGameClicked(screen, game, null)
            openGameDelegate.openGame(game, 0, errorHandler::handleError)
        }
    }

    // Resetting these flags makes the loaded flags false, so the list shows gamesState until every
    // load reports again. Cancelling the favorites observer lets initFavoriteUpdateObserver start
    // a fresh one, and the user's cashback is read again.
    fun clearLoadingStates() {
        favoriteUpdateJob.cancelJob()
        recommendedGamesError.value = false
        slotsGamesError.value = false
        aggregatorGamesError.value = false
        cashbackError.value = false
        cashbackModel = null
        bannersError.value = false
        gamesError.value = false
        recommendedGamesLoaded.value = false
        slotsGamesLoaded.value = false
        aggregatorGamesLoaded.value = false
        cashbackLoaded.value = false
        bannersLoaded.value = false
        viewedGamesLoaded.value = false
    }

    // An empty category clears its slot, so it drops out of the list. The slot comes from the
    // model's own index.
    suspend fun setUiModel(adapterUiModel: GamesCategoryUiModel) {
        loadingMutex.withLock {
            if (adapterUiModel.games.isNotEmpty()) {
                categoryModels[adapterUiModel.index] = adapterUiModel
            } else {
                categoryModels[adapterUiModel.index] = null
            }
        }
    }

    // Analytics are logged only outside virtual mode. Navigation is skipped when the holder has no
    // router.
    fun showLoginScreen(screenName: String) {
        if (!isVirtual) {
            myAggregatorAnalytics.logLoginClick()
            authFatmanLogger.logLoginClick(screenName, FatmanScreenType.MY_AGGREGATOR.value)
        }
        routerHolder.getRouter()?.openLoginScreen()
    }

    fun showRegistrationScreen(screenName: String) {
        if (!isVirtual) {
            myAggregatorAnalytics.logRegistrationClick()
            authFatmanLogger.logRegistrationClick(screenName, FatmanScreenType.MY_AGGREGATOR)
        }
        viewModelScope.launchCatching(Throwable::printStackTrace) {
            routerHolder.getRouter()?.navigateTo(appScreenProvider.registrationScreen())
        }
    }

    // Resetting viewedGamesReady makes the next loadOtherGames wait for a fresh viewed emission.
    fun stopGamesObserving() {
        if (!isVirtual) {
            viewedGamesReady.value = false
            viewedGamesJob?.cancel()
        }
        gamesJob?.cancel()
    }

    // Reapplies favorite marks to every filled category, then publishes the filled slots to
    // gamesState. That new value also makes contentListsState recompute and read the changed
    // categoryModels.
    fun updateGamesState() {
        for (model in categoryModels) {
            if (model != null) {
                updateFavoriteFlags(model.category)
            }
        }
        gamesState.value = categoryModels.filterNotNull()
    }

    // The daily task callbacks, state and events are all forwarded to the delegate given in the
    // constructor.
    override fun onDailyTaskClicked(screen: String, taskId: Long) {
        dailyTaskWidgetMyAggregatorViewModelDelegate.onDailyTaskClicked(screen, taskId)
    }

    // Runs on the io dispatcher, and isFavorite true removes. The screen is not changed here; it
    // updates when a favorites flow observed elsewhere in this class emits.
    fun addFavorite(game: Game, isFavorite: Boolean, category: GamesCategory) {
        viewModelScope.launchCatching(
            { error -> getCoroutineErrorHandler().handleException(dispatchers.io, error) },
            context = dispatchers.io
        ) {
            if (isFavorite) {
                removeFavoriteUseCase(game)
            } else {
                addFavoriteUseCase(game)
            }
        }
    }

    // Not loaded gives shimmers whatever the list holds. Loaded with banners gives content, and
    // loaded with none gives content with an empty list. Example: on start with a stale list of
    // three banners, the first two checks still pick shimmers.
    fun updateBannersState(allContentLoaded: Boolean, bannersModelsList: List<BannerModel>) {
        if (!allContentLoaded && bannersModelsList.isEmpty()) {
            bannersState.value = BannersState.Empty(
                BannerCollectionState.Shimmers(
                    BannerShimmersConfig(
                        bannerCollectionStyle,
                        BannerShimmersConfig.getShimmerCount(bannerCollectionStyle)
                    )
                )
            )
            return
        }
        if (!allContentLoaded && bannersModelsList.isNotEmpty()) {
            bannersState.value = BannersState.Empty(
                BannerCollectionState.Shimmers(
                    BannerShimmersConfig(
                        bannerCollectionStyle,
                        BannerShimmersConfig.getShimmerCount(bannerCollectionStyle)
                    )
                )
            )
            return
        }
        if (allContentLoaded && bannersModelsList.isNotEmpty()) {
            bannersState.value = BannersState.Content(bannersModelsList, remoteConfig.bannerStyle)
            return
        }
        bannersState.value = BannersState.Content(emptyList(), remoteConfig.bannerStyle)
    }

    override fun onDailyTaskOptionSelected(screen: String, option: String) {
        dailyTaskWidgetMyAggregatorViewModelDelegate.onDailyTaskOptionSelected(screen, option)
    }

    // Shows at most the eight favorites with the largest ids, in descending order, with cards
    // always built as logged in. With no favorites, setUiModel clears the Favorites slot.
    suspend fun updateFavoriteGames() {
        setUiModel(
            createCategoryUiModel(
                favoriteGames.values.sortedByDescending { it.id }.take(8),
                GamesCategory.Favorites,
                true
            )
        )
    }

    // Opens the VIP cashback screen only when the profile has VIP cashback and the remote setting
    // is on. A deep-link entry skips the screen-name log but still logs the analytics click.
    fun cashbackClicked(screenName: String, fromDeepLink: Boolean) {
        viewModelScope.launch(getCoroutineErrorHandler()) {
            val hasVipCashback = getProfileUseCase(false).hasVipCashback
            val vipCashbackEnabled = remoteConfig.vipCashbackSettings.isEnabled
            if (hasVipCashback && vipCashbackEnabled) {
                if (!fromDeepLink) {
                    myAggregatorFatmanLogger.logCashbackClick(screenName)
                }
                myAggregatorAnalytics.logCashbackClick()
                aggregatorNavigator.openAggregatorScreen(
                    AggregatorScreenModel(screenType = AggregatorScreenType.VipCashBackScreen)
                )
            }
        }
    }

    // Rebuilds one category from its current cards, changing only the favorite button state.
    // Missing or empty slots are left as they are.
    fun updateFavoriteFlags(gamesCategory: GamesCategory) {
        val games = categoryModels[gamesCategory.index]?.games ?: emptyList()
        if (games.isEmpty()) {
            return
        }
        val authorized = getAuthorizationStateUseCase()
        categoryModels[gamesCategory.index] = gamesCategory.toGamesCategoryUiModel(
            isVirtual,
            categoryStyle,
            games.map {
                it.copy(favoriteButtonState = getFavoriteButtonState(authorized, isFavoriteGame(it.id)))
            },
            getCategoryTitleFromModel(gamesCategory)
        )
    }

    // Marks favorites for re-update, then publishes button visibility: auth buttons for guests,
    // account selection for signed-in users. It then starts a load round and publishes the auth
    // state.
    fun refreshScreen() {
        setNeedFavoritesReUpdateUseCase()
        val authorized = getAuthorizationStateUseCase()
        authButtonsState.value = AuthButtonsState.Content(!authorized, authorized)
        updateState(authorized)
        authorizedState.value = authorized
    }

    // Inside one coroutine this starts banners, resets all flags, refreshes the daily task widget
    // outside virtual mode, starts the favorites observer (non-virtual) and cashback for signed-in
    // users, and finally loads the games for the mode. Guests get no cashback load, so only
    // allContentNoAuthLoaded can become true for them.
    fun updateState(authorized: Boolean) {
        viewModelScope.launch(getCoroutineErrorHandler()) {
            getBanners()
            clearLoadingStates()
            if (!isVirtual) {
                refreshDailyTaskWidget()
            }
            if (authorized) {
                if (!isVirtual) {
                    initFavoriteUpdateObserver()
                }
                loadCashback()
            }
            if (isVirtual) {
                loadAllVirtualGames()
            } else {
                loadOtherGames(authorized)
            }
        }
    }

    // Checks only the favorites mirrored by initFavoriteUpdateObserver, so it stays false until
    // that observer has emitted.
    fun isFavoriteGame(gameId: Long): Boolean = favoriteGames.keys.contains(gameId)

    // Rebuilds the Viewed slot; an empty list clears it.
    suspend fun updateViewedGames(games: List<Game>) {
        val authorized = getAuthorizationStateUseCase()
        setUiModel(createCategoryUiModel(games, GamesCategory.Viewed, authorized))
    }

    override fun getDailyTaskWidgetState(): StateFlow<DailyTaskWidgetDelegate.State> =
        dailyTaskWidgetMyAggregatorViewModelDelegate.getDailyTaskWidgetState()

    // Also used by the retry button in getErrorConfig. Unlike refreshScreen, it neither marks
    // favorites for re-update nor writes authorizedState.
    override fun onConnectionReload() {
        viewModelScope.launchCatching(errorHandler::handleError) {
            val authorized = getAuthorizationStateUseCase()
            authButtonsState.value = AuthButtonsState.Content(!authorized, authorized)
            updateState(authorized)
        }
    }

    fun getContentList(): StateFlow<List<UiItem>> = contentList

    // with makes the delegate the dispatch receiver so its own extension runs on this state;
    // this@toUiModel names the state and not the delegate.
    override fun DailyTaskWidgetDelegate.State.toUiModel(showShimmer: Boolean, showHeader: Boolean): UiItem? =
        with(dailyTaskWidgetMyAggregatorViewModelDelegate) {
            this@toUiModel.toUiModel(showShimmer, showHeader)
        }

    // Registers each game in gamesById and builds its card. Favorites cards are always marked
    // favorite, while other categories check favoriteGames. logged and the remote label setting
    // shape the card.
    fun createCategoryUiModel(
        games: List<Game>,
        gamesCategory: GamesCategory,
        logged: Boolean
    ): GamesCategoryUiModel {
        val style = categoryStyle
        val gameModels = games.map { game ->
            gamesById[game.id] = game
            val favorite = if (gamesCategory != GamesCategory.Favorites) isFavoriteGame(game.id) else true
            game.toGameCardUiModel(
                resourceManager,
                logged,
                remoteConfig.aggregatorSettings.showGameLabels,
                favorite,
                remoteConfig.gameCardStyle,
                gamesCategory.index
            )
        }
        val title = getCategoryTitleFromModel(gamesCategory)
        return gamesCategory.toGamesCategoryUiModel(isVirtual, style, gameModels, title)
    }

    fun getAllContentErrorState(): StateFlow<Boolean> = allContentErrorState

    // A positive category id gives the event that carries the category. The -1 from getCategoryId
    // gives the plain event.
    fun logOpenGameEvent(screenName: String, game: Game, categoryId: Int, screen: String) {
        if (categoryId > 0) {
            aggregatorGamesFatmanLogger.logGameOpenWithCategory(screenName, game.id.toInt(), categoryId, screen)
            return
        }
        aggregatorGamesFatmanLogger.logGameOpen(screenName, game.id.toInt(), screen)
    }

    // Favorites, Viewed, Virtual and null have no partition and give null.
    fun getPartitionId(category: GamesCategory?): Long? = when (category) {
        GamesCategory.Live -> PartitionType.LIVE_AGGREGATOR.id
        GamesCategory.Recommended -> PartitionType.NOT_SET.id
        GamesCategory.Slots -> PartitionType.SLOTS.id
        else -> null
    }

    // Slots and Live map to the popular category id. Every other value, null included, gives -1.
    fun getCategoryId(gameCategory: GamesCategory?): Int {
        if (gameCategory != GamesCategory.Slots && gameCategory != GamesCategory.Live) {
            return -1
        }
        return GameCategory.Default.POPULAR.categoryId.toInt()
    }

    fun getAuthButtonsState(): StateFlow<AuthButtonsState> = authButtonsState

    fun getAuthorizedState(): StateFlow<Boolean> = authorizedState

    override fun onDailyTaskProgressClicked(screen: String, progress: Int, productId: Long) {
        dailyTaskWidgetMyAggregatorViewModelDelegate.onDailyTaskProgressClicked(screen, progress, productId)
    }

    fun getBannerEvents() = aggregatorBannersDelegate.getEvents()

    override fun getDailyTaskWidgetEvents(): Flow<DailyTaskWidgetDelegate.Event> =
        dailyTaskWidgetMyAggregatorViewModelDelegate.getDailyTaskWidgetEvents()

    // The when has no else branch, so a new GamesCategory subtype needs a title here before this
    // compiles.
    fun getCategoryTitleFromModel(gamesCategory: GamesCategory): String = when (gamesCategory) {
        is GamesCategory.Recommended -> resourceManager.getString(R.string.recommendation)
        is GamesCategory.Favorites -> resourceManager.getString(R.string.favorites_name)
        is GamesCategory.Viewed -> resourceManager.getString(R.string.viewed_games)
        is GamesCategory.Slots -> resourceManager.getString(R.string.slots_popular)
        is GamesCategory.Live -> resourceManager.getString(R.string.live_casino_popular)
        is GamesCategory.Virtual -> gamesCategory.title
    }

    // The retry button calls onConnectionReload, which starts a new load round.
    fun getErrorConfig(): LottieEmptyConfig =
        lottieEmptyConfigurator.getConfig(
            lottieSet = LottieSet.ERROR,
            titleRes = R.string.data_retrieval_error,
            buttonTextRes = R.string.try_again_text,
            onButtonClick = { onConnectionReload() }
        )

    // Marks content not loaded in the base class and republishes the auth buttons; it starts no
    // loads itself.
    override fun onRefresh() {
        setContentLoaded(false)
        authButtonsState.value = AuthButtonsState.Content(
            !getAuthorizationStateUseCase(),
            getAuthorizationStateUseCase()
        )
    }

    override fun showCustomError(throwable: Throwable) {
        errorHandler.handleError(throwable, ::handleCustomError)
    }

    // Builds the placeholder list. Virtual mode gives five Recommended shimmers. Non-virtual,
    // signed in, with daily tasks on: widget placeholder, Recommended, cashback, then Favorites,
    // Viewed, Slots and Live. Without daily tasks: cashback, then all five categories starting
    // with Recommended.
    fun getNormalList(): List<UiItem> = buildList {
        val authorized = getAuthorizationStateUseCase()
        if (isVirtual) {
            repeat(5) {
                add(createShimmer(GamesCategory.Recommended))
            }
        } else {
            if (dailyTasksEnabled) {
                DailyTaskWidgetDelegate.State.Loading.toUiModel(true)?.let { add(it) }
                add(createShimmer(GamesCategory.Recommended))
            }
            if (authorized) {
                add(CashbackAdapterModel.Shimmer(getVipCashbackType()))
            }
            val categories = if (dailyTasksEnabled) {
                listOf(GamesCategory.Favorites, GamesCategory.Viewed, GamesCategory.Slots, GamesCategory.Live)
            } else {
                listOf(
                    GamesCategory.Recommended,
                    GamesCategory.Favorites,
                    GamesCategory.Viewed,
                    GamesCategory.Slots,
                    GamesCategory.Live
                )
            }
            for (category in categories) {
                add(createShimmer(category))
            }
        }
    }

    fun getOpenGameEvents() = openGameDelegate.getEvents()

    // Virtual shimmers all use index -1 and the Recommended category, while non-virtual ones keep
    // the category and its index. Title and games are empty.
    fun createShimmer(category: GamesCategory): GamesCategoryUiModel =
        GamesCategoryUiModel(
            categoryStyle,
            if (isVirtual) -1 else category.index,
            if (isVirtual) GamesCategory.Recommended else category,
            "",
            emptyList(),
            true,
            isVirtual
        )

    fun getBannersState(): StateFlow<BannersState> = bannersState

    // Maps the remote cashback style to a card type; used for shimmers and cashback models.
    fun getVipCashbackType(): AggregatorVipCashback.Type = remoteConfig.vipCashbackStyle.toVipCashbackType()

    // Keeps at most one active collector. Each distinct favorites list rebuilds favoriteGames,
    // then the Favorites slot, then every category's marks, and ends with a new gamesState so the
    // list redraws. A failure goes to the base handler and ends the collector, so the next
    // authorized round starts another.
    fun initFavoriteUpdateObserver() {
        val job = favoriteUpdateJob
        if (job != null && job.isActive) {
            return
        }
        favoriteUpdateJob = getFavoriteGamesFlowScenario()
            .distinctUntilChanged()
            .onEach { games ->
                favoriteGames.clear()
                games.forEach { game -> favoriteGames[game.id] = game }
                updateFavoriteGames()
                updateGamesState()
            }
            .launchInCatching(viewModelScope) { error ->
                getCoroutineErrorHandler().handleException(viewModelScope.coroutineContext, error)
            }
    }

    // Fills the Live slot with popular games. The loaded flag is set only after the model is
    // stored; failures reach the callback in loadOtherGames.
    suspend fun loadAggregator(logged: Boolean) {
        val games = aggregatorGamesScenario(listOf(GameCategory.Default.POPULAR.categoryId.toString()))
        setUiModel(createCategoryUiModel(games, GamesCategory.Live, logged))
        aggregatorGamesLoaded.value = true
    }

    // Shows placeholders, fetches the categories and their popular games, and stores the map that
    // observedVirtualGamesIfNeeded turns into gamesState. On failure, gamesError is set and
    // gamesState becomes a single error model.
    fun loadAllVirtualGames() {
        viewModelScope.launchCatching({ throwable ->
            gamesError.value = true
            getCoroutineErrorHandler().handleException(viewModelScope.coroutineContext, throwable)
            gamesState.value = listOf(GamesErrorUiModel(getErrorConfig()))
        }) {
            gamesState.value = getNormalList()
            val categories = getCategoriesUseCase()
            val gamesByCategory = LinkedHashMap<GamesCategory, List<Game>>()
            supervisorScope {
                gamesByCategory.putAll(getPopularGamesScenario(categories))
                virtualGamesState.value = gamesByCategory
            }
        }
    }

    // Every exit marks cashback as loaded so allContentLoaded is not held back. The failure
    // callback and the no-VIP branch both end in Empty with cashbackError set.
    fun loadCashback() {
        viewModelScope.launchCatching(
            {
                cashbackError.value = true
                cashbackLoaded.value = true
                cashbackState.value = CashbackState.Empty
            },
            context = getCoroutineErrorHandler()
        ) {
            val profile = getProfileUseCase(false)
            if (!profile.hasVipCashback || !remoteConfig.vipCashbackSettings.isEnabled) {
                cashbackError.value = true
                cashbackLoaded.value = true
                cashbackState.value = CashbackState.Empty
                return@launchCatching
            }
            // Existing content stays visible during a reload in non-virtual mode; virtual mode
            // always shows the shimmer.
            if (cashbackState.value !is CashbackState.Content || isVirtual) {
                cashbackState.value = CashbackState.Loading
            }
            // Level info is fetched once and reused while it is non-empty. The user cashback model
            // is built again after clearLoadingStates.
            levelInfoModels = levelInfoModels.ifEmpty {
                getLevelInfoModelListUseCase().map { levelInfo ->
                    levelInfo.toCashbackLevelUiModel(resourceManager, decimalFormat, getVipCashbackType())
                }
            }
            var model = cashbackModel
            if (model == null) {
                model = getCashbackUserInfoUseCase().toCashbackAdapterModel(
                    levelInfoModels,
                    getVipCashbackType(),
                    resourceManager,
                    decimalFormat
                )
                cashbackModel = model
            }
            cashbackLoaded.value = true
            // An empty level list gives Empty even when a user model was built.
            cashbackState.value = if (levelInfoModels.isEmpty()) {
                CashbackState.Empty
            } else {
                CashbackState.Content(model)
            }
            cashbackError.value = false
        }
    }

    // Starts viewed games, waits for them, then loads Recommended, Slots and Live as three
    // separate viewModelScope jobs. Each job has its own callback that sets its loaded and error
    // flags, so one failure does not stop the others. The second callback folds the per-category
    // errors into gamesError: signed in, all three must fail; for guests, Recommended is ignored.
    fun loadOtherGames(logged: Boolean) {
        observeViewedGames()
        viewModelScope.launchCatching(
            {
                recommendedGamesLoaded.value = true
                aggregatorGamesLoaded.value = true
                slotsGamesLoaded.value = true
            },
            {
                if (logged) {
                    gamesError.value = recommendedGamesError.value &&
                        aggregatorGamesError.value &&
                        slotsGamesError.value
                } else {
                    gamesError.value = aggregatorGamesError.value && slotsGamesError.value
                }
            }
        ) {
            // Other categories are loaded only after the viewed games are ready.
            if (!viewedGamesReady.value) {
                viewedGamesReady.first { it }
            }
            val recommendedGamesJob = viewModelScope.launchCatching({
                recommendedGamesLoaded.value = true
                recommendedGamesError.value = true
            }) {
                loadRecommendedGames(logged)
            }
            val slotsGamesJob = viewModelScope.launchCatching({
                slotsGamesLoaded.value = true
                slotsGamesError.value = true
            }) {
                loadSlots(logged)
            }
            val aggregatorGamesJob = viewModelScope.launchCatching({
                aggregatorGamesLoaded.value = true
                aggregatorGamesError.value = true
            }) {
                loadAggregator(logged)
            }
            // Joining all three keeps the empty check below from running before every load has
            // written its slot.
            recommendedGamesJob.join()
            slotsGamesJob.join()
            aggregatorGamesJob.join()
            // If no slot holds games, the favorites observer stops and gamesState becomes the
            // error model.
            loadingMutex.withLock {
                if (categoryModels.filterNotNull().isEmpty()) {
                    favoriteUpdateJob.cancelJob()
                    gamesState.value = listOf(GamesErrorUiModel(getErrorConfig()))
                }
            }
        }
    }

    override fun refreshDailyTaskWidget() {
        dailyTaskWidgetMyAggregatorViewModelDelegate.refreshDailyTaskWidget()
    }

    // Guests get no Recommended category, only the loaded flag, so the slot keeps whatever it held
    // before.
    suspend fun loadRecommendedGames(logged: Boolean) {
        if (!logged) {
            recommendedGamesLoaded.value = true
            return
        }
        val games = getRecommendedGamesScenario(PartitionType.NOT_SET.id)
        setUiModel(createCategoryUiModel(games, GamesCategory.Recommended, true))
        recommendedGamesLoaded.value = true
    }

    // Fills the Slots slot with popular slot games and then marks slots loaded.
    suspend fun loadSlots(logged: Boolean) {
        val games = slotsGamesScenario(listOf(GameCategory.Default.POPULAR.categoryId.toString()))
        setUiModel(createCategoryUiModel(games, GamesCategory.Slots, logged))
        slotsGamesLoaded.value = true
    }

    // Content's two flags are always written as opposites by this class.
    interface AuthButtonsState {

        data object Empty : AuthButtonsState

        class Content(
            val showAuthButtons: Boolean,
            val showAccountSelection: Boolean
        ) : AuthButtonsState
    }

    // Sealed, so the two when blocks over it in the list combines cover every case without an
    // else.
    sealed class CashbackState {

        data object Empty : CashbackState()

        class Content(val cashBackAdapterModel: CashbackAdapterModel) : CashbackState()

        data object Loading : CashbackState()
    }

    companion object

    // Empty carries the shimmer config; Content carries the banners and the remote banner style
    // string.
    interface BannersState {

        data class Empty(val shimmers: BannerCollectionState.Shimmers) : BannersState

        class Content(
            val bannersList: List<BannerModel>,
            val bannerStyle: String
        ) : BannersState
    }
}
