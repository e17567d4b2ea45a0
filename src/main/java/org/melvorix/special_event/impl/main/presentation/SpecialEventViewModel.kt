package org.melvorix.special_event.impl.main.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvorix.onexuser.domain.scenarios.GetShortProfileScenario
import eventinforepository.SpecialEventInfoRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import livegame.LiveGameModel
import liverepository.GamesLiveRepository
import liveresult.LiveResult
import org.melvorix.coef_type.api.domain.models.EnCoefView
import org.melvorix.ui_common.utils.ErrorHandler
import requestparams.RequestParamsDataSource

/**
 * The page of special event [eventId] (its top championship's id): the event's title from the
 * events kept on the device (loaded when it isn't among them) and its live games by the new feed,
 * as the game screen asks, kept in the live games' repository for the event's screens.
 */
class SpecialEventViewModel(
    private val eventId: Int,
    private val specialEventInfoRepository: SpecialEventInfoRepository,
    private val gamesLiveRepository: GamesLiveRepository,
    private val getShortProfileScenario: GetShortProfileScenario,
    private val requestParams: RequestParamsDataSource,
    private val errorHandler: ErrorHandler,
) : ViewModel() {

    private val state = MutableStateFlow<State>(State.Loading(""))

    /** What the page shows. */
    val uiState: StateFlow<State> = state

    init {
        load()
        viewModelScope.launch {
            gamesLiveRepository.observeLiveGames().collect { result ->
                val title = state.value.title
                state.value = when (result) {
                    is LiveResult.Success -> if (result.value.isEmpty()) State.Empty(title) else State.Games(title, result.value)
                    is LiveResult.Error -> State.Error(title)
                }
            }
        }
    }

    /** Loads the event's title and live games again; the games kept for another event are dropped first. */
    fun load() {
        gamesLiveRepository.clearLiveGames()
        state.value = State.Loading(state.value.title)
        viewModelScope.launch {
            val result = try {
                if (specialEventInfoRepository.getSpecialEventInfo().none { it.id == eventId }) {
                    specialEventInfoRepository.preloadSpecialEventInfo(isTestEnable = false, last = false)
                }
                val title = specialEventInfoRepository.getSpecialEventInfo().firstOrNull { it.id == eventId }?.title.orEmpty()
                state.value = State.Loading(title)
                val profile = getShortProfileScenario(live = true, geoCountryId = requestParams.getCountryId())
                LiveResult.Success(
                    gamesLiveRepository.getGamesLive(true, eventId, EnCoefView.DEC, profile.userId, profile.countryId, profile.live),
                )
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                errorHandler.handleError(error)
                LiveResult.Error(error)
            }
            gamesLiveRepository.saveLiveGames(result)
        }
    }

    /** The page's states, each with the event's title (empty until known). */
    sealed interface State {
        val title: String

        data class Loading(override val title: String) : State
        data class Empty(override val title: String) : State
        data class Error(override val title: String) : State
        data class Games(override val title: String, val games: List<LiveGameModel>) : State
    }
}
