/*
 * Keeps the ticket screen's state in one state flow. init starts the first load and watches the
 * connection. load fetches the tickets on the io dispatcher and sets Content or Empty. onError
 * sets Error, which the connection watcher turns back into a load.
 */
package org.melvorix.promotions.news.impl.presentation.level_tickets

import androidx.lifecycle.viewModelScope
import com.melvorix.onexcore.data.errors.UserAuthException
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.melvorix.promotions.news.impl.domain.use_cases.GetTicketsUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchSafe
import org.melvorix.ui_common.viewmodel.core.RxViewModel
import router.AppScreensProvider
import router.Router
import tickets.Ticket

/**
 * The user's tickets of the lottery [levelId]. A signed-out user is sent to the login screen; a
 * failed load is shown and tried again when the connection comes back.
 */
class LevelTicketsViewModel(
    private val appScreensProvider: AppScreensProvider,
    private val connectionObserver: ConnectionObserver,
    private val getTicketsUseCase: GetTicketsUseCase,
    private val levelId: Int,
    private val errorHandler: ErrorHandler,
    private val dispatchers: CoroutineDispatchers,
    private val router: Router,
) : RxViewModel() {

    /** What the screen shows. */
    sealed interface State {
        data object Loading : State
        data class Content(val tickets: List<Ticket>) : State
        data object Empty : State
        data class Error(val throwable: Throwable) : State
    }

    private val state = MutableStateFlow<State>(State.Loading)
    private var loadJob: Job? = null

    init {
        load()
        viewModelScope.launch {
            // Only an Error state is retried when the connection is up, so a connection event
            // during Loading or Content starts nothing.
            connectionObserver.connectionState().collect { connected -> if (connected && state.value is State.Error) load() }
        }
    }

    fun state(): StateFlow<State> = state.asStateFlow()

    /** Reads the tickets again unless a read is running. */
    fun load() {
        // A second call while a fetch is running is dropped, so the connection watcher and the
        // screen cannot start two fetches at once.
        if (loadJob?.isActive == true) return
        state.value = State.Loading
        loadJob = viewModelScope.launchSafe(onError = ::onError, dispatcher = dispatchers.io) {
            val tickets = getTicketsUseCase(levelId)
            // An empty list becomes Empty, not a Content with no rows.
            state.value = if (tickets.isEmpty()) State.Empty else State.Content(tickets)
        }
    }

    fun onBackPressed() = router.exit()

    private fun onError(throwable: Throwable) {
        // Error is set before the branch, so the state stays Error in both cases and a later
        // reconnect loads again. An auth failure opens the auth screen instead of going to the
        // error handler.
        state.value = State.Error(throwable)
        if (throwable is UserAuthException) router.navigateTo(appScreensProvider.authScreen())
        else errorHandler.handleError(throwable)
    }
}
