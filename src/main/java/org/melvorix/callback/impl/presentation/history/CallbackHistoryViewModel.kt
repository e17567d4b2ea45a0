/*
 * Turns the user's call-back history into screen states. One coroutine combines the saved filter,
 * the connection state and a retry counter, and for each combination it either loads the history
 * for that filter or shows a no-connection error. Because collectLatest cancels a load that is
 * still running when any of the three changes, only the newest combination sets the state. A load
 * passes through Loading and ends in Content, Empty or Error. Error carries a Lottie view whose
 * button calls onRetry, which bumps the counter and so runs the pipeline again.
 */
package org.melvorix.callback.impl.presentation.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lottie.LottieConfigurator
import org.example.client.R
import org.melvorix.callback.impl.domain.model.CallbackHistoryFilter
import org.melvorix.callback.impl.domain.model.CallbackStatus
import org.melvorix.callback.impl.domain.usecase.CallbackHistoryFilterUseCase
import org.melvorix.callback.impl.domain.usecase.GetCallbackHistoryUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.uikit.components.lottie.LottieConfig
import resources.ResourceManager

/**
 * The history of the user's calls back: loaded for the chosen filter while the device is online,
 * again when the filter changes, the connection comes back or the user retries.
 */
class CallbackHistoryViewModel(
    private val getCallbackHistoryUseCase: GetCallbackHistoryUseCase,
    private val filterUseCase: CallbackHistoryFilterUseCase,
    private val resourceManager: ResourceManager,
    private val dispatchers: CoroutineDispatchers,
    private val connectionObserver: ConnectionObserver,
    private val lottieConfigurator: LottieConfigurator,
    private val errorHandler: ErrorHandler,
) : ViewModel() {
    private val state = MutableStateFlow<CallbackHistoryState>(CallbackHistoryState.Loading)
    /**
     * Only its changes matter: each increment makes combine emit again with the same filter and
     * connection, so the history reloads; the combine lambda drops the count itself.
     */
    private val retries = MutableStateFlow(0)

    init {
        viewModelScope.launch {
            // combine emits only once each of the three flows has given a first value, and then
            // again on every change of any of them.
            combine(filterUseCase.filter(), connectionObserver.connectionState(), retries) { filter, connected, _ -> filter to connected }
                .collectLatest { (filter, connected) -> if (connected) load(filter) else showNoConnection() }
        }
    }

    /** What the screen shows. */
    fun getState(): StateFlow<CallbackHistoryState> = state.asStateFlow()

    /** The filter in force. */
    fun filter(): StateFlow<CallbackHistoryFilter> = filterUseCase.filter()

    /** Shows the calls back that [filter] lets through. */
    fun onFilterSelected(filter: CallbackHistoryFilter) = filterUseCase.setFilter(filter)

    /** Loads the history again after a failure. */
    fun onRetry() {
        // Retry buttons built by retryConfig call this too, so every retry takes this path.
        retries.value++
    }

    /**
     * Called only from the collector, so a newer filter, connection or retry cancels it
     * mid-request.
     */
    private suspend fun load(filter: CallbackHistoryFilter) {
        // Set on every load, so a list already shown is replaced by progress while the new filter
        // loads.
        state.value = CallbackHistoryState.Loading
        // runCatching also catches the cancellation that collectLatest raises; onFailure rethrows
        // it, so a superseded load never turns into an error state.
        runCatching { withContext(dispatchers.io) { getCallbackHistoryUseCase(filter) } }
            .onSuccess { calls ->
                state.value = if (calls.isEmpty()) {
                    // An empty list gets its own state with the empty-history text, not an empty
                    // Content.
                    CallbackHistoryState.Empty(lottieConfigurator.getConfig(LottieSet.ERROR, R.string.callback_history_empty))
                } else {
                    // One line per call: theme, phone and status text fill callback_history_item
                    // in that order, e.g. a waiting call gives its theme, its phone and the
                    // waiting string.
                    CallbackHistoryState.Content(calls.map { call ->
                        resourceManager.getString(R.string.callback_history_item, call.theme, call.phone, statusText(call.status))
                    })
                }
            }
            .onFailure { failure ->
                if (failure is CancellationException) throw failure
                // The handler's message becomes the text of the Error state; the retry view comes
                // from retryConfig.
                errorHandler.handleError(failure) { _, message -> state.value = CallbackHistoryState.Error(message, retryConfig(message)) }
            }
    }

    private fun showNoConnection() {
        // Going offline keeps a list that is already shown; any other state gives way to the
        // no-connection error.
        if (state.value is CallbackHistoryState.Content) return
        val message = resourceManager.getString(R.string.no_connection_description)
        state.value = CallbackHistoryState.Error(message, retryConfig(message))
    }

    private fun retryConfig(message: String): LottieConfig =
        lottieConfigurator.getLottieConfig(LottieSet.ERROR, R.string.callback_history_error, R.string.callback_retry, ::onRetry)

    /**
     * The when covers every CallbackStatus, so a new status needs its own string here.
     */
    private fun statusText(status: CallbackStatus): String = resourceManager.getString(
        when (status) {
            CallbackStatus.WAITING -> R.string.callback_status_waiting
            CallbackStatus.DONE -> R.string.callback_status_done
            CallbackStatus.CANCELLED -> R.string.callback_status_cancelled
        },
    )
}

/** The history screen's states. */
sealed interface CallbackHistoryState {
    /**
     * The first state, and the state again at the start of every load.
     */
    data object Loading : CallbackHistoryState

    /** The calls back, one line each. */
    data class Content(val items: List<String>) : CallbackHistoryState

    /** No call back passes the filter. */
    data class Empty(val config: LottieConfig) : CallbackHistoryState

    /** The history could not be loaded: [message] and a view with a retry button. */
    data class Error(val message: String, val config: LottieConfig) : CallbackHistoryState
}
