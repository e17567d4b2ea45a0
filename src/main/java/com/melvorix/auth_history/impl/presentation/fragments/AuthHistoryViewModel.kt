/*
 * Holds the screen's state in a StateFlow that starts at Loading. Each load replaces it with
 * Content, Empty or Error. The fragment collects getState and forwards the checkbox to
 * onOnlySuccessChanged, which reloads with the new filter. Only the latest load can write a
 * result, because each new load cancels the one before.
 */
package com.melvorix.auth_history.impl.presentation.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import balance.BalanceInteractor
import com.melvorix.auth_history.impl.domain.AuthHistoryItem
import com.melvorix.auth_history.impl.domain.AuthHistoryRepository
import config.RemoteConfig
import coroutines.CoroutineDispatchers
import errorhandling.ErrorHandlerFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lottie.LottieEmptyConfigurator
import org.example.client.R
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.uikit.components.lottie_empty.LottieEmptyConfig
import resources.ResourceManager
import router.Router

/**
 * The authorization history screen: loads the signed-in user's past logins from [repository] and
 * shows them as rows (newest first), or an empty view when there are none, or the error's message
 * with a retry. The filter keeps only the logins that were let in.
 */
@Suppress("UNUSED_PARAMETER")
class AuthHistoryViewModel(
    remoteConfig: RemoteConfig,
    private val errorHandler: ErrorHandler,
    errorHandlerFactory: ErrorHandlerFactory,
    connectionObserver: ConnectionObserver,
    analyticsTracker: AnalyticsTracker,
    private val lottieConfigurator: LottieEmptyConfigurator,
    private val resourceManager: ResourceManager,
    private val coroutineDispatchers: CoroutineDispatchers,
    balanceInteractor: BalanceInteractor,
    private val router: Router,
    uiErrorHandler: ErrorHandler,
    private val repository: AuthHistoryRepository,
) : ViewModel() {

    /** What the screen shows. */
    sealed interface State {
        data object Loading : State
        /**
         * One formatted string per login, in the order the repository returned them.
         */
        data class Content(val rows: List<String>) : State
        data class Empty(val config: LottieEmptyConfig) : State
        /**
         * message is the text errorHandler gives for the failure. config carries the retry action.
         */
        data class Error(val message: String, val config: LottieEmptyConfig) : State
    }

    private val state = MutableStateFlow<State>(State.Loading)
    /**
     * Sent to the repository on every load; false at first, so the first load shows all logins.
     */
    private var onlySuccess = false
    /**
     * The running load; it is cancelled before the next one starts.
     */
    private var loadJob: Job? = null

    /**
     * Loading begins as soon as the view model is made, before the screen collects anything.
     */
    init {
        load()
    }

    fun getState(): StateFlow<State> = state

    /** Shows all logins, or only those that were let in. */
    fun onOnlySuccessChanged(onlySuccess: Boolean) {
        // Repeating the current value does nothing, so no reload happens.
        if (this.onlySuccess == onlySuccess) return
        this.onlySuccess = onlySuccess
        load()
    }

    fun onBackPressed() = router.exit()

    private fun load() {
        // Cancelling the previous load stops a slower, earlier request from overwriting the result
        // for the new filter.
        loadJob?.cancel()
        state.value = State.Loading
        // All state writes happen on the main dispatcher. The repository itself switches to IO.
        loadJob = viewModelScope.launch(coroutineDispatchers.main) {
            try {
                val logins = repository.getAuthHistory(onlySuccess)
                state.value = if (logins.isEmpty()) {
                    State.Empty(lottieConfigurator.getConfig(LottieSet.ERROR, R.string.auth_history_empty))
                } else {
                    State.Content(logins.map(::rowOf))
                }
            } catch (cancelled: CancellationException) {
                // A cancelled load, from a filter change or a cleared view model, is rethrown so
                // it never shows as Error.
                throw cancelled
            } catch (error: Throwable) {
                // The retry action is ::load, so a retry uses whatever filter is current at that
                // moment.
                errorHandler.handleError(error) { _, message ->
                    state.value = State.Error(
                        message, lottieConfigurator.getConfig(LottieSet.ERROR, R.string.auth_history_error, R.string.auth_history_retry, ::load),
                    )
                }
            }
        }
    }

    private fun rowOf(login: AuthHistoryItem): String {
        // The pattern follows the device's 24-hour setting. For example, 13:05 shows as "13:05",
        // or as "01:05 PM" in an English locale.
        val pattern = if (resourceManager.is24HourFormat()) "dd.MM.yyyy HH:mm" else "dd.MM.yyyy hh:mm a"
        // The date is in seconds, so it is multiplied by 1000 for Date. For example, 90 becomes
        // 90000 ms, 00:01:30 UTC on the epoch day.
        val date = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(login.date * 1000))
        val result = resourceManager.getString(if (login.success) R.string.auth_history_let_in else R.string.auth_history_refused)
        // The format arguments go in this order: date, device, OS, location, IP, then the let-in
        // or refused text.
        return resourceManager.getString(R.string.auth_history_row, date, login.device, login.os, login.location, login.ip, result)
    }
}
