/*
 * Loads one lottery's levels and its winners into a single state flow, and swaps in a level's
 * tickets when the user picks a level. load runs at construction. It runs again whenever the
 * connection comes back while the screen shows an error. Every load and ticket read runs on the io
 * dispatcher and reports failures through onError. onError chooses between sending the user to the
 * sign-in screen and showing an error whose retry calls load again.
 */
package org.melvorix.promotions.news.impl.presentation.levels

import androidx.lifecycle.viewModelScope
import com.melvorix.onexcore.data.errors.UserAuthException
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import lottie.LottieConfigurator
import org.example.client.R
import org.melvorix.promotions.news.impl.domain.use_cases.GetLevelUseCase
import org.melvorix.promotions.news.impl.domain.use_cases.GetLevelsInfoUseCase
import org.melvorix.promotions.news.impl.domain.use_cases.GetLevelsUseCase
import org.melvorix.promotions.news.impl.domain.use_cases.Level
import org.melvorix.promotions.news.impl.presentation.level_tickets.LevelTicketsScreen
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchSafe
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.ui_common.viewmodel.core.RxViewModel
import org.melvorix.uikit.components.lottie.LottieConfig
import resources.ResourceManager
import router.AppScreensProvider
import router.Router
import tickets.Ticket
import winners.Winner

/**
 * The levels of the lottery [levelId] on which the user holds tickets, with the lottery's winners;
 * a level chosen shows its tickets, and the user's whole ticket list opens on its own screen.
 */
class LevelsViewModel(
    private val getLevelsUseCase: GetLevelsUseCase,
    private val getLevelsInfoUseCase: GetLevelsInfoUseCase,
    private val getLevelUseCase: GetLevelUseCase,
    private val connectionObserver: ConnectionObserver,
    private val dispatchers: CoroutineDispatchers,
    private val levelId: Int,
    private val title: String,
    private val errorHandler: ErrorHandler,
    private val appScreensProvider: AppScreensProvider,
    private val router: Router,
    private val lottieConfigurator: LottieConfigurator,
    private val resourceManager: ResourceManager,
) : RxViewModel() {

    /** What the screen shows. */
    sealed interface State {
        data object Loading : State
        /**
         * levelTickets starts empty and is filled only by onLevelClicked. copy keeps the levels
         * and winners that are already shown.
         */
        data class Content(val title: String, val levels: List<Level>, val winners: List<Winner>, val levelTickets: List<Ticket> = emptyList()) : State
        /**
         * Shown when the user has no levels in this lottery, with the no-tickets message and no
         * retry action.
         */
        data class Empty(val title: String, val config: LottieConfig) : State
        data class Error(val config: LottieConfig) : State
    }

    /**
     * Starts as Loading so progress shows before the first read finishes. It is written from the
     * io dispatcher, which a MutableStateFlow allows.
     */
    private val state = MutableStateFlow<State>(State.Loading)

    init {
        load()
        viewModelScope.launch {
            // Only an Error state triggers a reload, so a reconnect during Loading, Content or
            // Empty changes nothing.
            connectionObserver.connectionState().collect { connected -> if (connected && state.value is State.Error) load() }
        }
    }

    fun state(): StateFlow<State> = state.asStateFlow()

    /**
     * Evaluated each time a state is built. An empty title, "", falls back to the lottery levels
     * string, and any other title is kept as given.
     */
    private val screenTitle: String get() = title.ifEmpty { resourceManager.getString(R.string.lottery_levels_title) }

    /** Reads the levels and the winners. */
    fun load() {
        // Set first so that a retry from the error view shows progress at once.
        state.value = State.Loading
        viewModelScope.launchSafe(onError = ::onError, dispatcher = dispatchers.io) {
            val levels = getLevelsUseCase(levelId)
            // The winners are read only when there is at least one level. An empty list ends in
            // Empty without a second request.
            state.value = if (levels.isEmpty()) {
                State.Empty(screenTitle, lottieConfigurator.getConfig(LottieSet.ERROR, R.string.lottery_no_tickets))
            } else {
                State.Content(screenTitle, levels, getLevelsInfoUseCase(levelId).winners)
            }
        }
    }

    /** Shows the tickets of the level [level]. */
    fun onLevelClicked(level: Int) {
        viewModelScope.launchSafe(onError = ::onError, dispatcher = dispatchers.io) {
            val tickets = getLevelUseCase(levelId, level)
            // If the screen has left Content while the tickets were being read (an error or a new
            // load began), the result is dropped. Otherwise it replaces the tickets of whichever
            // level was shown before.
            state.value = (state.value as? State.Content)?.copy(levelTickets = tickets) ?: return@launchSafe
        }
    }

    /** Opens the user's whole ticket list of the lottery. */
    fun onAllTicketsClicked() = router.navigateTo(LevelTicketsScreen(levelId))

    private fun onError(throwable: Throwable) {
        // An auth failure shows the error without a retry action and opens the sign-in screen. It
        // is not passed to errorHandler.
        if (throwable is UserAuthException) {
            state.value = State.Error(lottieConfigurator.getConfig(LottieSet.ERROR, R.string.data_retrieval_error))
            router.navigateTo(appScreensProvider.authScreen())
            return
        }
        // Every other failure gets a retry that calls load, and is also handed to errorHandler.
        state.value = State.Error(lottieConfigurator.getLottieConfig(LottieSet.ERROR, R.string.data_retrieval_error, R.string.try_again_text, ::load))
        errorHandler.handleError(throwable)
    }
}
