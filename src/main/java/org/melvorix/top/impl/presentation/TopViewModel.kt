package org.melvorix.top.impl.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import models.SportGameItem
import org.melvorix.feed.popular.data.PopularFeedRepository
import org.melvorix.ui_common.utils.ErrorHandler
import yo.LiveGameModel

/**
 * The top screen: the top games of the sport chosen (all sports until one is), live ones and
 * those in line apart, soonest first, and the sports to choose from. The chosen sport is kept in
 * the screen's saved state.
 */
class TopViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: PopularFeedRepository,
    private val errorHandler: ErrorHandler,
) : ViewModel() {

    /** What the screen shows. */
    sealed interface State {
        data object Loading : State
        data object Error : State
        data class Content(val live: List<LiveGameModel>, val line: List<LiveGameModel>) : State
    }

    private val mutableState = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = mutableState

    private val mutableSports = MutableStateFlow<List<SportGameItem.Sport>>(emptyList())
    /** The sports to choose from; none while they can't be read. */
    val sports: StateFlow<List<SportGameItem.Sport>> = mutableSports

    init {
        load()
        viewModelScope.launch {
            try {
                mutableSports.value = repository.getSports()
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                errorHandler.handleError(error)
            }
        }
    }

    /** Shows the top games of [sportId] (of all sports when null). */
    fun onSportSelected(sportId: Long?) {
        savedStateHandle[KEY_SPORT_ID] = sportId
        load()
    }

    private var loadJob: Job? = null

    private fun load() {
        loadJob?.cancel()
        mutableState.value = State.Loading
        loadJob = viewModelScope.launch {
            mutableState.value = try {
                val games = repository.getTopGames(savedStateHandle.get<Long>(KEY_SPORT_ID), TOP_COUNT)
                val (live, line) = games.partition { it.live }
                State.Content(live, line)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                errorHandler.handleError(error)
                State.Error
            }
        }
    }

    private companion object {
        const val KEY_SPORT_ID = "top_sport_id"
        const val TOP_COUNT = 20
    }
}
