package org.melvorix.personal.impl.presentation.locationchoice

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locations.Location
import locations.LocationChoiceInteractor
import locations.LocationChoiceRouter
import org.melvorix.personal.api.presentation.model.location_params.LocationChoiceScreenParams

/**
 * The location choice sheet: the places its parameters offer, narrowed by the typed search (kept in
 * the saved state); a chosen place goes to the asking screen and the sheet closes.
 */
class LocationChoiceViewModel(
    private val params: LocationChoiceScreenParams,
    private val interactor: LocationChoiceInteractor,
    private val router: LocationChoiceRouter,
    private val dispatchers: CoroutineDispatchers,
    private val handle: SavedStateHandle,
) : ViewModel() {

    private val state = MutableStateFlow<LocationChoiceState>(LocationChoiceState.Loading)
    private var loading: Job? = null

    init {
        load()
    }

    fun getState(): StateFlow<LocationChoiceState> = state

    /** Narrows the places to those whose names contain [query]. */
    fun onQueryChanged(query: String) {
        if (query == handle.get<String>(KEY_QUERY).orEmpty()) return
        handle[KEY_QUERY] = query
        load()
    }

    /** Sends [location] to the asking screen and closes the sheet. */
    fun onLocationClicked(location: Location) {
        router.sendResult(params.requestKey, location)
        state.value = LocationChoiceState.Chosen
    }

    private fun load() {
        loading?.cancel()
        loading = viewModelScope.launch {
            runCatching { withContext(dispatchers.io) { interactor.getLocations(params, handle.get<String>(KEY_QUERY).orEmpty()) } }
                .onSuccess { state.value = LocationChoiceState.Content(it) }
                .onFailure { if (it !is kotlinx.coroutines.CancellationException) state.value = LocationChoiceState.Error(it.message.orEmpty()) }
        }
    }

    private companion object {
        const val KEY_QUERY = "query"
    }
}

/** The location choice sheet's states. */
sealed interface LocationChoiceState {
    data object Loading : LocationChoiceState

    /** The places offered (none when nothing matches the search). */
    data class Content(val locations: List<Location>) : LocationChoiceState

    /** The places could not be loaded. */
    data class Error(val message: String) : LocationChoiceState

    /** A place was chosen: the sheet closes. */
    data object Chosen : LocationChoiceState
}
