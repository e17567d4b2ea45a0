package org.melvorix.feature.balance_management.impl.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import balance.GetLastBalanceUseCase
import coroutines.CoroutineDispatchers
import history.ErrorItem
import history.HistoryListItem
import history.Transaction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.BalanceManagementListItemUiModel
import org.example.client.R
import org.melvorix.feature.balance_management.impl.domain.scenario.GetAccountNumberIframeUrlScenario
import org.melvorix.feature.balance_management.impl.domain.scenario.GetTransactionHistoryScenario
import org.melvorix.ui_common.utils.flows.createEventFlow
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.uikit.components.lottie_empty.DsLottieEmptyConfig
import states.BalanceManagementAppBarUiState
import states.BalanceManagementScrollContentState
import java.util.Locale

/**
 * The account screen: the balance in force in its header, its transaction history page by page
 * ([PAGE] moves each, the archive after the live ones) and the top-up and withdraw actions.
 */
class BalanceManagementViewModel(
    private val getLastBalanceUseCase: GetLastBalanceUseCase,
    private val getTransactionHistoryScenario: GetTransactionHistoryScenario,
    private val dispatchers: CoroutineDispatchers,
    private val getAccountNumberIframeUrlScenario: GetAccountNumberIframeUrlScenario,
) : ViewModel() {

    /** What the screen is asked to do once. */
    sealed interface Event {
        /** Open the choice of the balance in force. */
        data object ChooseBalance : Event

        /** Open the payment page of [action]. */
        data class Payment(val action: BalanceManagementListItemUiModel) : Event

        /** Show the details of [transaction]. */
        data class ShowTransaction(val transaction: Transaction) : Event

        /** Open the page of the user's account number at [url] (in an iframe). */
        data class AccountNumberPage(val url: String) : Event

        /** The account number's page could not be had (no web token for the user). */
        data object AccountNumberUnavailable : Event
    }

    val appBarState = MutableStateFlow<BalanceManagementAppBarUiState>(BalanceManagementAppBarUiState.Loading)
    val scrollContentState = MutableStateFlow<BalanceManagementScrollContentState>(BalanceManagementScrollContentState.Loading)
    val detailsItems: StateFlow<List<BalanceManagementListItemUiModel>> = MutableStateFlow(BalanceManagementListItemUiModel.entries)
    private val events = createEventFlow<Event>()
    fun events(): SharedFlow<Event> = events

    /** The expanded state of the header's parts, by key. */
    val expandedState = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    private var loading: Job? = null

    init {
        refresh()
    }

    /** Reads the balance and loads the history anew from its newest move. */
    fun refresh() {
        loading?.cancel()
        scrollContentState.value = BalanceManagementScrollContentState.Loading
        loading = viewModelScope.launch {
            try {
                val balance = withContext(dispatchers.io) { getLastBalanceUseCase().balance }
                appBarState.value = BalanceManagementAppBarUiState.Content(
                    title = balance.name,
                    value = String.format(Locale.US, "%.2f %s", balance.money, balance.currencySymbol),
                    subtitle = balance.id.toString(),
                )
                val items = withContext(dispatchers.io) {
                    // The archive is read first: the live pages end with it.
                    getTransactionHistoryScenario.loadArchiveTransactionHistory(balance.id, true, emptyList(), null, null, null, null)
                    getTransactionHistoryScenario.loadTransactionHistory(balance.id, null, null, null, PAGE, PAGE, emptyList(), true)
                }
                scrollContentState.value = BalanceManagementScrollContentState.Content(items)
            } catch (cancel: CancellationException) {
                throw cancel
            } catch (error: Exception) {
                scrollContentState.value = BalanceManagementScrollContentState.Error(
                    DsLottieEmptyConfig(LottieSet.ERROR, R.string.data_retrieval_error, R.string.try_again_text, ::onErrorTimerFinished)
                )
            }
        }
    }

    /** The header's balance was tapped: the screen opens the balance choice. */
    fun onBalanceClick(key: String) {
        events.tryEmit(Event.ChooseBalance)
    }

    /** The header part [key] was expanded or collapsed. */
    fun onExpandStateChanged(key: String, isExpanded: Boolean) {
        expandedState.value = expandedState.value + (key to isExpanded)
    }

    /** A row of the history was tapped: a move shows its details. */
    fun onContentItemClick(item: HistoryListItem) {
        if (item is Transaction) events.tryEmit(Event.ShowTransaction(item))
    }

    /** A row's action: the error row (the archive could not be read) loads the whole history again. */
    fun onContentItemActionClick(item: HistoryListItem) {
        if (item is ErrorItem) refresh()
    }

    /** One of the actions under the history was tapped. */
    fun onDetailsItemClick(item: BalanceManagementListItemUiModel) {
        events.tryEmit(Event.Payment(item))
    }

    /** The account number was tapped: its page is opened, signed in for the user. */
    fun onAccountNumberClick() {
        viewModelScope.launch {
            val url = try {
                withContext(dispatchers.io) { getAccountNumberIframeUrlScenario() }
            } catch (cancel: CancellationException) {
                throw cancel
            } catch (error: Exception) {
                null
            }
            events.tryEmit(url?.let(Event::AccountNumberPage) ?: Event.AccountNumberUnavailable)
        }
    }

    /** The error view's countdown ended: the history is loaded again. */
    fun onErrorTimerFinished() {
        refresh()
    }

    private companion object {
        const val PAGE = 20
    }
}
