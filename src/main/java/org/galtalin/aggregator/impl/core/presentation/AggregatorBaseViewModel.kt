package org.galtalin.aggregator.impl.core.presentation

import accountselection.GetAccountSelectionStyleConfigTypeScenario
import aggregatornavigation.AggregatorNavigator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navbar.RouterHolder
import authorization.GetAuthorizationStateUseCase
import balancescenarios.GetScreenBalanceByTypeScenario
import balancescenarios.UpdateWithCheckGamesAggregatorScenario
import balanceusecases.GetLastBalanceUseCase
import balanceusecases.HasUserScreenBalanceUseCase
import balanceusecases.ObserveScreenBalanceUseCase
import coroutines.CoroutineDispatchers
import dailytaskscenarios.SetDailyTaskRefreshScenario
import depositlogging.DepositFatmanLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.galtalin.aggregator.api.navigation.AggregatorScreenType
import org.galtalin.aggregator.impl.core.navigation.AggregatorScreenModel
import org.melvorix.analytics.domain.scope.DepositAnalytics
import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import payment.BlockPaymentNavigator
import resources.ResourceManager
import searchanalytics.SearchAnalytics
import searchlogging.SearchFatmanLogger

/**
 * The base of the casino screens' view models: it reloads the screen when the network comes back
 * before the content was loaded, opens the search and the deposit, follows the casino's account,
 * and runs its [delegates] in its scope.
 */
abstract class AggregatorBaseViewModel(
    private val aggregatorNavigator: AggregatorNavigator,
    private val connectionObserver: ConnectionObserver,
    private val errorHandler: ErrorHandler,
    private val blockPaymentNavigator: BlockPaymentNavigator,
    private val getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
    private val searchAnalytics: SearchAnalytics,
    private val depositAnalytics: DepositAnalytics,
    private val routerHolder: RouterHolder,
    private val dispatchers: CoroutineDispatchers,
    @Suppress("UNUSED_PARAMETER") resourceManager: ResourceManager,
    private val depositFatmanLogger: DepositFatmanLogger,
    private val searchFatmanLogger: SearchFatmanLogger,
    private val getAccountSelectionStyleConfigTypeScenario: GetAccountSelectionStyleConfigTypeScenario,
    private val getLastBalanceUseCase: GetLastBalanceUseCase,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    private val hasUserScreenBalanceUseCase: HasUserScreenBalanceUseCase,
    private val observeScreenBalanceUseCase: ObserveScreenBalanceUseCase,
    private val updateWithCheckGamesAggregatorScenario: UpdateWithCheckGamesAggregatorScenario,
    private val setDailyTaskRefreshScenario: SetDailyTaskRefreshScenario,
    private val delegates: List<ViewModelDelegate>,
) : ViewModel() {
    private val contentLoaded = MutableStateFlow(false)
    private val errorMessages = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val coroutineErrorHandler = CoroutineExceptionHandler { _, throwable -> showCustomError(throwable) }

    init {
        delegates.forEach { it.attach(this) }
        // Coming back online reloads a screen whose content had not loaded.
        connectionObserver.connectionChanges()
            .filter { connected -> connected && !contentLoaded.value }
            .onEach { onConnectionReload() }
            .launchIn(viewModelScope)
    }

    /** Reloads the screen's content. */
    abstract fun onRefresh()

    /** Loads the screen again after the network came back or the user asked to. */
    open fun onConnectionReload() {
        onRefresh()
    }

    /** Shows [throwable] as the screen's error message. */
    open fun showCustomError(throwable: Throwable) {
        errorHandler.handleError(throwable, ::handleCustomError)
    }

    /** Hands the error's [message] to the screen. */
    fun handleCustomError(throwable: Throwable, message: String) {
        errorMessages.tryEmit(message.ifEmpty { throwable.message.orEmpty() })
    }

    /** The errors the screen shows. */
    fun getErrorMessages(): Flow<String> = errorMessages.asSharedFlow()

    /** Failures of the screen's coroutines go to [showCustomError]. */
    fun getCoroutineErrorHandler(): CoroutineExceptionHandler = coroutineErrorHandler

    fun setContentLoaded(loaded: Boolean) {
        contentLoaded.value = loaded
    }

    fun getContentLoaded(): StateFlow<Boolean> = contentLoaded

    /** Pull to refresh: the daily tasks are loaded again along with the content. */
    fun refresh() {
        viewModelScope.launch(dispatchers.io + coroutineErrorHandler) { setDailyTaskRefreshScenario(true) }
        onRefresh()
    }

    /** Opens the casino's search from [screenName]. */
    fun onSearchClick(screenName: String) {
        searchAnalytics.logSearchClick(screenName)
        searchFatmanLogger.logSearchClick(screenName, SCREEN)
        aggregatorNavigator.openAggregatorScreen(AggregatorScreenModel(screenType = AggregatorScreenType.SearchScreen))
    }

    /** Opens the deposit of the account last used, for a logged-in user. */
    fun onDepositClick(screenName: String) {
        depositAnalytics.logDepositClicked()
        depositFatmanLogger.logDepositClick(screenName, SCREEN)
        blockPaymentNavigator.openPayment(routerHolder.getRouter(), getLastBalanceUseCase())
    }

    /** The casino's account: checked against the user's accounts when none was chosen yet; nothing for a guest. */
    fun getBalance(): Flow<BalanceModel> = flow {
        if (!getAuthorizationStateUseCase()) return@flow
        if (!hasUserScreenBalanceUseCase(BalanceScreenType.AGGREGATOR)) {
            updateWithCheckGamesAggregatorScenario(
                BalanceScreenType.AGGREGATOR,
                getScreenBalanceByTypeScenario(BalanceScreenType.AGGREGATOR),
            )
        }
        emitAll(observeScreenBalanceUseCase(BalanceScreenType.AGGREGATOR))
    }

    /** The account selector's look. */
    fun getAccountSelectionStyle() = getAccountSelectionStyleConfigTypeScenario()

    override fun onCleared() {
        delegates.forEach { it.onCleared() }
        super.onCleared()
    }

    private companion object {
        const val SCREEN = "casino"
    }
}
