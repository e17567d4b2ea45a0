package com.melvorix.balance.change_balance.dialog.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import balance.BalanceInteractor
import balancescenarios.GetScreenBalanceByTypeScenario
import balancescenarios.UpdateWithCheckGamesAggregatorScenario
import balanceusecases.GetLastBalanceUseCase
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.melvorix.analytics.domain.scope.AnalyticsScope
import org.melvorix.analytics.domain.scope.DepositAnalytics
import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.BalanceScreenType
import router.AppScreensProvider
import router.Router
import sport.SportService
import usecases.BalanceChangeUseCase
import usecases.CheckBalanceUseCase

/**
 * The balance dialog of the screen [balanceScreenType]: lists the user's balances with the one the
 * screen works with marked, and makes a chosen balance the screen's (and the app's last) one. In
 * custom mode the choice is only reported, the screen keeps its balance; with [isBalanceHidden] the
 * amounts are not shown.
 */
class ChangeBalanceViewModel(
    private val balanceScreenType: BalanceScreenType,
    private val isCustomMode: Boolean,
    private val isBalanceHidden: Boolean,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    private val updateWithCheckGamesAggregatorScenario: UpdateWithCheckGamesAggregatorScenario,
    private val checkBalanceUseCase: CheckBalanceUseCase,
    private val getLastBalanceUseCase: GetLastBalanceUseCase,
    private val balanceChangeUseCase: BalanceChangeUseCase,
    private val balanceInteractor: BalanceInteractor,
    /** The app's screens; null until the shell puts its provider on the graph (the dialog opens none yet). */
    private val appScreensProvider: AppScreensProvider?,
    private val depositAnalytics: DepositAnalytics,
    private val analyticsScope: AnalyticsScope,
    private val profileInteractor: ProfileInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val router: Router,
    private val sportService: SportService,
) : ViewModel() {

    /** What the dialog shows. */
    sealed interface State {
        object Loading : State
        data class Balances(val balances: List<BalanceModel>, val selectedId: Long, val isBalanceHidden: Boolean) : State
        data class Error(val throwable: Throwable) : State
    }

    private val state = MutableStateFlow<State>(State.Loading)

    /** The dialog's state: loading, the balances, or the error that stopped the load. */
    fun getState(): StateFlow<State> = state

    init {
        sportService.logBalanceDialogOpened(balanceScreenType.name)
        load()
    }

    /** Loads the user's balances and the one the screen works with. */
    fun load() {
        viewModelScope.launch {
            state.value = try {
                withContext(coroutineDispatchers.io) {
                    val balances = balanceInteractor.getBalances()
                    val selected = getScreenBalanceByTypeScenario(balanceScreenType)
                    State.Balances(balances, selected.id, isBalanceHidden)
                }
            } catch (throwable: Throwable) {
                State.Error(throwable)
            }
        }
    }

    /**
     * The user chose [balance]: unless it is gone from the back end, it becomes the screen's
     * balance (outside custom mode), the app is told, and the dialog closes.
     */
    fun onBalanceClicked(balance: BalanceModel) {
        viewModelScope.launch {
            try {
                val exists = withContext(coroutineDispatchers.io) { checkBalanceUseCase(balance.id) }
                if (!exists) {
                    load()
                    return@launch
                }
                if (!isCustomMode) {
                    withContext(coroutineDispatchers.io) { updateWithCheckGamesAggregatorScenario(balanceScreenType, balance) }
                }
                analyticsScope.logBalanceChanged(balanceScreenType.name)
                balanceChangeUseCase(balance)
                router.exit()
            } catch (throwable: Throwable) {
                state.value = State.Error(throwable)
            }
        }
    }

    /** The id of the balance last made active in the app; 0 while none was. */
    fun lastBalanceId(): Long = getLastBalanceUseCase()
}
