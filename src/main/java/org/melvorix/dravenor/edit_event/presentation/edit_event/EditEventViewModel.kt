package org.melvorix.dravenor.edit_event.presentation.edit_event

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvorix.onexuser.domain.scenarios.GetShortProfileScenario
import coroutines.CoroutineDispatchers
import games.GamesRepository
import geo.GetGeoIpUseCase
import historydata.HistoryRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lottie.LottieConfigurator
import org.example.client.R
import org.melvorix.analytics.domain.scope.AnalyticsScope
import org.melvorix.dravenor.edit_event.domain.EventCardRepository
import org.melvorix.dravenor.edit_event.domain.EventCardUseCase
import org.melvorix.dravenor.edit_event.domain.EventModel
import org.melvorix.dravenor.edit_event.domain.GameEventsModel
import org.melvorix.dravenor.edit_event.domain.GetEventGroupsScenario
import org.melvorix.dravenor.edit_event.domain.UserEventUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.uikit.components.lottie.LottieConfig
import resources.ResourceManager
import router.NavBarRouter
import router.Router

/**
 * The edit-event screen of a placed bet's coupon: the market groups of the game [eventId] (live by
 * [isLive]), the one in the coupon marked; picking another puts it in the coupon of the bet
 * [couponId] and closes the screen. Nothing is picked when the bet's event may not be changed
 * ([isEditable]), the market is blocked, the user is logged out or another coupon is being edited.
 */
class EditEventViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val router: Router,
    private val eventId: Long,
    private val isLive: Boolean,
    private val isEditable: Boolean,
    private val couponId: Long,
    private val dispatchers: CoroutineDispatchers,
    private val navBarRouter: NavBarRouter,
    private val resourceManager: ResourceManager,
    private val lottieConfigurator: LottieConfigurator,
    private val getEventGroupsScenario: GetEventGroupsScenario,
    private val getShortProfileScenario: GetShortProfileScenario,
    private val getGeoIpUseCase: GetGeoIpUseCase,
    private val gamesRepository: GamesRepository,
    private val analyticsScope: AnalyticsScope,
    private val eventCardRepository: EventCardRepository,
    private val eventCardUseCase: EventCardUseCase,
    private val errorHandler: ErrorHandler,
    private val historyRepository: HistoryRepository,
    private val userEventUseCase: UserEventUseCase,
) : ViewModel() {

    /** What the screen shows. */
    sealed interface State {
        data object Loading : State
        /** The [game]'s groups; [selected] is the coupon's market of it (type to parameter), if any. */
        data class Content(val game: GameEventsModel, val selected: Pair<Long, Double>?) : State
        data class Error(val config: LottieConfig) : State
    }

    private val state = MutableStateFlow<State>(State.Loading)
    private val messages = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun getState(): StateFlow<State> = state

    /** Why a pick was refused, to show once. */
    fun getMessages(): SharedFlow<String> = messages

    init {
        getEventGroupsScenario(eventId, isLive)
            .flowOn(dispatchers.io)
            .onEach { game ->
                state.value = State.Content(game, eventCardRepository.couponEvent(game.gameId)?.let { it.betType to it.betParam })
            }
            .catch { error ->
                errorHandler.handleError(error)
                state.value = State.Error(lottieConfigurator.getConfig(LottieSet.ERROR, R.string.edit_event_error))
            }
            .launchIn(viewModelScope)
    }

    fun onEventClicked(event: EventModel) {
        val content = state.value as? State.Content ?: return
        val refusal = when {
            !isEditable -> R.string.edit_event_not_editable
            event.blocked -> R.string.edit_event_blocked
            !userEventUseCase() -> R.string.edit_event_login
            eventCardRepository.editedBetId() != couponId.toString() -> R.string.edit_event_other_coupon
            else -> null
        }
        if (refusal != null) {
            messages.tryEmit(resourceManager.getString(refusal))
            return
        }
        eventCardUseCase(content.game, event)
        router.exit()
    }
}
