package org.melvorix.search.impl.presentation.aggregator_games

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import favoritesdomain.FavoritesRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.impl.search.domain.SearchGamesScenario
import org.melvorix.ui_common.utils.ErrorHandler

/**
 * The app search's casino games: the games whose name holds the query, each marked when it is one
 * of the user's favourites (a guest has none); a favourite can be removed from the results.
 */
class AggregatorGameSearchViewModel(
    private val searchGamesScenario: SearchGamesScenario,
    private val favoritesRepository: FavoritesRepository,
    private val errorHandler: ErrorHandler,
    private val endPoint: () -> String,
    private val dispatchers: CoroutineDispatchers,
    private val isAuthorized: () -> Boolean,
) : ViewModel() {
    private val state = MutableStateFlow<State>(State.Empty)
    private var searchJob: Job? = null

    fun getState(): StateFlow<State> = state

    /** Searches the casino's games for [query]; a blank query shows none. */
    fun onSearch(query: String) {
        searchJob?.cancel()
        if (query.isBlank()) {
            state.value = State.Empty
            return
        }
        searchJob = viewModelScope.launch {
            try {
                val games = withContext(dispatchers.io) { searchGamesScenario(query, PartitionType.NOT_SET.id, SEARCH_LIMIT) }
                val favorites = withContext(dispatchers.io) {
                    if (isAuthorized()) favoritesRepository.getFavoriteGames(false, endPoint()).map { it.id }.toSet() else emptySet()
                }
                state.value = if (games.isEmpty()) State.NothingFound else State.Games(games.map { GameItem(it, it.id in favorites) })
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                handleError(error)
            }
        }
    }

    /** Removes [game] from the user's favourites; its mark goes once the back end has taken the change. */
    fun onRemoveFavorite(game: Game) {
        viewModelScope.launch {
            try {
                withContext(dispatchers.io) { favoritesRepository.removeFavorite(game.id, game.brandsApi, 0) }
                val shown = state.value as? State.Games ?: return@launch
                state.value = State.Games(shown.items.map { if (it.game.id == game.id) it.copy(isFavorite = false) else it })
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                handleError(error)
            }
        }
    }

    /** Shows [throwable] to the user; the results shown stay as they were. */
    fun handleError(throwable: Throwable) = errorHandler.handleError(throwable)

    /** A game found, marked when it is a favourite. */
    data class GameItem(val game: Game, val isFavorite: Boolean)

    /** What the search's casino games show. */
    sealed interface State {
        data object Empty : State
        data object NothingFound : State
        data class Games(val items: List<GameItem>) : State
    }

    private companion object {
        const val SEARCH_LIMIT = 50
    }
}
