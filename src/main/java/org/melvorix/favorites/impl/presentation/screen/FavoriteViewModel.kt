/*
 * Backs the Favorites screen. It exposes the selected tab, the tab index, the toolbar state, the
 * tab list, the tracked-item count, the balance and scroll-to-start events as flows for the UI to
 * collect. The init block starts four long-lived collectors in viewModelScope. They react to
 * tracked items, balance and user changes, toolbar inputs and nav-bar reselection. The tab, tab
 * index and toolbar states live in SavedStateHandle and survive process recreation. They change
 * only by writing to the handle, which then emits through getStateFlow. The tab list is rebuilt
 * whenever the tracked count changes and each time a collector starts.
 */
package org.melvorix.favorites.impl.presentation.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.Serializable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.melvorix.analytics.domain.scope.DepositAnalytics
import org.melvorix.analytics.domain.scope.FavoriteAnalytics
import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.BalanceRefreshType
import org.melvorix.fatmananalytics.api.domain.models.FatmanScreenType
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import org.melvorix.ui_common.router.NavBarScreenTypes
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.launchCatching
import org.melvorix.ui_common.utils.launchSafe
import org.melvorix.ui_common.utils.flows.OneExecuteActionFlow
import router.NavBarRouter
import router.Router
import resources.ResourceManager
import depositfatman.SportService
import favoritefatman.FatmanFeatureStateDependency
import coroutines.CoroutineDispatchers
import com.melvorix.onexuser.domain.user.UserInteractor
import org.melvorix.feature.coeftrack.domain.interactors.CacheTrackInteractor
import lastbalance.GetLastBalanceStreamUseCase
import balances.GetBalancesUseCase
import lastactions.LastActionsInteractor
import payment.BlockPaymentNavigator

internal class FavoriteViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val router: Router,
    private val navBarRouter: NavBarRouter,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val cacheTrackInteractor: CacheTrackInteractor,
    private val getLastBalanceStreamUseCase: GetLastBalanceStreamUseCase,
    private val isBettingDisabledUseCase: IsBettingDisabledUseCase,
    private val userInteractor: UserInteractor,
    private val getBalancesUseCase: GetBalancesUseCase,
    private val lastActionsInteractor: LastActionsInteractor,
    private val blockPaymentNavigator: BlockPaymentNavigator,
    private val depositAnalytics: DepositAnalytics,
    private val errorHandler: ErrorHandler,
    private val favoriteAnalytics: FavoriteAnalytics,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val depositFatmanLogger: SportService,
    private val resourceManager: ResourceManager,
    private val favoriteFatmanLogger: FatmanFeatureStateDependency,
) : ViewModel() {
    /**
     * Collapses the balance stream, the user and the betting flag into either a hidden balance or
     * the data needed to draw it.
     */
    sealed interface BalanceUiState {
        data object HideBalance : BalanceUiState

        class ShowBalance(
            val balance: BalanceModel,
            val currencySymbol: String,
            val accountControlStyle: String
        ) : BalanceUiState
    }

    data class TrackedUiState(val trackedItemsCount: Int)

    /**
     * Serializable so values can be stored in SavedStateHandle under TABS_STATE and restored after
     * process death.
     */
    sealed interface TabUiState : Serializable {
        data object ShowFavoriteGames : TabUiState
        data object ShowOtherFavorites : TabUiState
        data object ShowTracked : TabUiState
        data object ShowViewed : TabUiState
    }

    sealed interface ViewEvent {
        data object ScrollToStart : ViewEvent
    }

    sealed interface FavoriteTabsUiState {
        data object Empty : FavoriteTabsUiState
        data class AddTabs(val favoriteTabs: FavoriteTabs) : FavoriteTabsUiState
    }

    /**
     * Serializable for the same reason as TabUiState, since it is persisted under
     * TOOLBAR_UI_STATE.
     */
    data class ToolbarUiState(val removeButtonVisible: Boolean) : Serializable

    /**
     * Property initializers and init blocks run in declaration order. These fields must stay above
     * init, because the collectors launched there read them.
     */
    private val toolbarState: StateFlow<ToolbarUiState> = initToolbarState()
    private val tabsState: StateFlow<TabUiState> = initTabsState()
    private val currentTab: StateFlow<Int> = initCurrentTab()

    private val favoriteTabsState = MutableStateFlow<FavoriteTabsUiState>(FavoriteTabsUiState.Empty)

    private val trackedItemsCountState = MutableStateFlow(TrackedUiState(trackedItemsCount = 0))
    private val balanceState = MutableStateFlow<BalanceUiState>(BalanceUiState.HideBalance)
    /**
     * With one buffered slot and drop-oldest overflow, repeated reselections made while nothing
     * collects collapse into a single pending scroll event instead of suspending the emitter.
     */
    private val scrollToStartEvent = OneExecuteActionFlow<ViewEvent>(
        bufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    init {
        subscribeTrackEvents()
        subscribeToLastBalance()
        subscribeToChangeToolbarState()
        observeTabReselected()
    }

    fun getBalanceStateFlow(): Flow<BalanceUiState> {
        return balanceState
    }

    private fun subscribeTrackEvents() {
        viewModelScope.launch {
            cacheTrackInteractor
                .trackedItemsFlow()
                .map { it.size }
                .onEach {
                    // The count is stored before the rebuild because updateFavoriteTabs reads
                    // trackedItemsCountState.value. Swapping the two lines would build tabs with
                    // the previous count.
                    trackedItemsCountState.value = TrackedUiState(trackedItemsCount = it)
                    updateFavoriteTabs()
                }
                .catch { throwable -> throwable.printStackTrace() }
                .collect()
        }
    }

    private fun subscribeToLastBalance() {
        viewModelScope.launch {
            combine(
                getLastBalanceStreamUseCase(),
                userInteractor.getUserFlow()
            ) { balance, user ->
                if (balance == null || !user.isAuthorized() || isBettingDisabledUseCase()) {
                    BalanceUiState.HideBalance
                } else {
                    BalanceUiState.ShowBalance(
                        balance = balance,
                        currencySymbol = user.userInfo.currencySymbol,
                        accountControlStyle = getRemoteConfigUseCase().accountControlStyle
                    )
                }
            }
                .onEach { balanceState.value = it }
                .catch { throwable -> throwable.printStackTrace() }
                .collect()
        }
    }

    private fun subscribeToChangeToolbarState() {
        viewModelScope.launch {
            // The result is recomputed whenever the tracked count, the last actions or the
            // selected tab changes. Switching tabs therefore refreshes the button at once.
            combine(
                cacheTrackInteractor.trackedItemsFlow().map { it.size },
                lastActionsInteractor.getLastActionFlow(),
                tabsState,
            ) { trackedItemsCount, lastActions, tabsState ->
                ToolbarUiState(
                    removeButtonVisible = when (tabsState) {
                        // On the Tracked tab, three tracked items make the button visible and zero
                        // hides it. On Viewed, it follows whether any last actions exist. Every
                        // other tab hides it.
                        TabUiState.ShowTracked -> trackedItemsCount > 0
                        TabUiState.ShowViewed -> lastActions.isNotEmpty()
                        else -> false
                    }
                )
            }.onEach { state ->
                toolbarState.updateToolbarState { state }
            }.catch { throwable ->
                throwable.printStackTrace()
                // After an error, the button is forced hidden and this collector ends. Later
                // changes no longer update the toolbar until the view model is recreated.
                toolbarState.updateToolbarState { ToolbarUiState(removeButtonVisible = false) }
            }.collect()
        }
    }

    // Scrolls the list back to the start when the Favorites tab is selected again.
    private fun observeTabReselected() {
        // Only reselection of the Favorites nav-bar tab triggers a scroll. Collection runs on the
        // default dispatcher, and failures are printed rather than rethrown.
        navBarRouter
            .reselectedTabs()
            .filterIsInstance<NavBarScreenTypes.Favorite>()
            .onEach {
                scrollToStartEvent.emit(ViewEvent.ScrollToStart)
            }
            .launchCatching(viewModelScope + coroutineDispatchers.default, Throwable::printStackTrace)
    }

    fun getToolbarStateFlow(): Flow<ToolbarUiState> {
        return toolbarState
    }

    /**
     * Requests an immediate balance refresh. Failures are passed to errorHandler instead of
     * cancelling viewModelScope.
     */
    fun updateBalance() {
        viewModelScope.launchSafe(errorHandler::handleError) {
            getBalancesUseCase(refreshType = BalanceRefreshType.NOW)
        }
    }

    fun getTrackedItemsCountFlow(): Flow<TrackedUiState> {
        return trackedItemsCountState
    }

    /**
     * Logs the tap to both analytics sinks, tagging the fatman event with the favorite screen
     * type, then opens the payment block through the screen's router.
     */
    fun onDepositClicked(screenName: String) {
        depositAnalytics.logDepositClicked()
        depositFatmanLogger.logDeposit(screenName, FatmanScreenType.FAVORITE.value)
        blockPaymentNavigator.openBlockPayment(router = router)
    }

    /**
     * tabPosition indexes FavoritesCategory.entries, so UI tab order must match the enum order. An
     * out-of-range position is still saved as the current tab but changes no tab state and logs
     * nothing.
     */
    fun onTabSelected(tabPosition: Int) {
        // The class's simple name is sent to the fatman logger as the screen name for every tab
        // event.
        val screenName = FavoriteViewModel::class.java.simpleName
        currentTab.updateCurrentTab { tabPosition }
        when (FavoritesCategory.entries.getOrNull(tabPosition)) {
            FavoritesCategory.FAVORITE_GAMES -> onFavoriteGamesSelected(screenName)
            FavoritesCategory.OTHER_FAVORITES -> onOtherFavoritesSelected(screenName)
            FavoritesCategory.TRACKED -> onTrackedSelected(screenName)
            FavoritesCategory.VIEWED -> onViewedSelected(screenName)
            null -> Unit
        }
    }

    private fun onFavoriteGamesSelected(screenName: String) {
        tabsState.updateTabsState { TabUiState.ShowFavoriteGames }
        favoriteAnalytics.logFavoriteGames()
        favoriteFatmanLogger.logFavoriteGames(screenName)
    }

    private fun onOtherFavoritesSelected(screenName: String) {
        tabsState.updateTabsState { TabUiState.ShowOtherFavorites }
        favoriteAnalytics.logOtherFavorites()
        favoriteFatmanLogger.logOtherFavorites(screenName)
    }

    private fun onTrackedSelected(screenName: String) {
        tabsState.updateTabsState { TabUiState.ShowTracked }
        favoriteAnalytics.logTracked()
        favoriteFatmanLogger.logTracked(screenName)
    }

    private fun onViewedSelected(screenName: String) {
        tabsState.updateTabsState { TabUiState.ShowViewed }
        favoriteAnalytics.logViewed()
        favoriteFatmanLogger.logViewed(screenName)
    }

    /**
     * Only the Tracked and Viewed tabs have clearable content, matching the cases where the
     * toolbar shows the remove button. Other tabs do nothing.
     */
    fun clearCurrentTabItems() {
        when (tabsState.value) {
            is TabUiState.ShowTracked -> cacheTrackInteractor.clear()
            is TabUiState.ShowViewed -> lastActionsInteractor.clear()
            else -> {}
        }
    }

    /**
     * Rebuilds the whole tab list from every category, the current remote config and the stored
     * tracked count. It is called from the tracked-items collector and on each new collection of
     * the tab flow.
     */
    private fun updateFavoriteTabs() {
        favoriteTabsState.value = FavoriteTabsUiState.AddTabs(
            buildFavoriteTabs(
                allCategories = FavoritesCategory.entries,
                resourceManager = resourceManager,
                remoteConfig = getRemoteConfigUseCase(),
                trackedItemsCount = trackedItemsCountState.value.trackedItemsCount
            )
        )
    }

    /**
     * onStart gives each new collector a list built at subscription time, even before the
     * tracked-items flow has emitted.
     */
    fun getFavoriteTabUiStateFlow(): Flow<FavoriteTabsUiState> {
        return favoriteTabsState
            .onStart { updateFavoriteTabs() }
    }

    fun getViewEventFlow(): Flow<ViewEvent> {
        return scrollToStartEvent
    }

    /** The open tab's content to show. */
    fun getTabUiStateFlow(): Flow<TabUiState> = tabsState

    fun getCurrentTabFlow(): Flow<Int> {
        return currentTab
    }

    /**
     * getStateFlow yields the restored saved value when one exists, and the initial value
     * otherwise. The returned flow is read-only.
     */
    private fun initToolbarState() =
        savedStateHandle.getStateFlow(
            key = TOOLBAR_UI_STATE,
            initialValue = ToolbarUiState(removeButtonVisible = false)
        )

    private fun initTabsState() =
        savedStateHandle.getStateFlow(
            key = TABS_STATE,
            initialValue = TabUiState.ShowFavoriteGames
        )

    private fun initCurrentTab() = savedStateHandle.getStateFlow(
        key = KEY_CURRENT_TAB,
        initialValue = INITIAL_VALUE_CURRENT_TAB
    )

    /**
     * Writing to the handle is the only way to change these flows. The lambda receives the current
     * value as its receiver, though callers here replace it outright.
     */
    private fun StateFlow<TabUiState>.updateTabsState(function: TabUiState.() -> TabUiState) {
        savedStateHandle[TABS_STATE] = value.function()
    }

    private fun StateFlow<ToolbarUiState>.updateToolbarState(function: ToolbarUiState.() -> ToolbarUiState) {
        savedStateHandle[TOOLBAR_UI_STATE] = value.function()
    }

    private fun StateFlow<Int>.updateCurrentTab(function: Int.() -> Int) {
        savedStateHandle[KEY_CURRENT_TAB] = value.function()
    }

    /**
     * Keys under which the tab index, tab state and toolbar state are saved in SavedStateHandle.
     * Changing a key loses previously saved state.
     */
    companion object {
        private const val KEY_CURRENT_TAB = "KEY_CURRENT_TAB"
        private const val INITIAL_VALUE_CURRENT_TAB = 0

        private const val TABS_STATE = "TABS_STATE"
        private const val TOOLBAR_UI_STATE = "TOOLBAR_UI_STATE"
    }
}
