package org.melvorix.dravenor.history.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import balancescenarios.GetScreenBalanceByTypeScenario
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.dravenor.domain.model.CouponStatusModel
import org.melvorix.dravenor.domain.model.DraveNorTypeModel
import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.dravenor.history.domain.usecases.GetHistoryScenario

/**
 * The bet history screen's state: the sports bets of the HISTORY balance that the history's status
 * and time filters let through, narrowed to what [kind] shows, in that balance's currency.
 */
class BetHistoryViewModel(
    private val kind: BetHistoryKind,
    private val getHistoryScenario: GetHistoryScenario,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
) : ViewModel() {

    private val state = MutableStateFlow<BetHistoryState>(BetHistoryState.Loading)

    fun getState(): StateFlow<BetHistoryState> = state.asStateFlow()

    /** Reads the history again from the back end. */
    fun load() {
        state.value = BetHistoryState.Loading
        viewModelScope.launch {
            state.value = try {
                val balance = getScreenBalanceByTypeScenario(BalanceScreenType.HISTORY)
                // The app sells bets (the sale dialog), so the sold states are offered by the filters.
                val items = getHistoryScenario(DraveNorTypeModel.EVENTS, true, true, true, balance.id)
                    .map { it.toHistoryItem(balance.currencySymbol) }
                    .filter { kind.shows(it.status) }
                BetHistoryState.Content(items)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BetHistoryState.Error(e.message.orEmpty())
            }
        }
    }
}

/** What a bet history screen lists: the bets still open, the settled ones, or all of them. */
enum class BetHistoryKind {
    BETS, RESULTS, HISTORY;

    /** True when a bet in [status] is listed on this screen. */
    fun shows(status: CouponStatusModel): Boolean = when (this) {
        BETS -> status == CouponStatusModel.ACCEPTED
        RESULTS -> status != CouponStatusModel.ACCEPTED
        HISTORY -> true
    }
}

sealed interface BetHistoryState {
    data object Loading : BetHistoryState
    data class Content(val items: List<HistoryItemModel>) : BetHistoryState
    data class Error(val message: String) : BetHistoryState
}
