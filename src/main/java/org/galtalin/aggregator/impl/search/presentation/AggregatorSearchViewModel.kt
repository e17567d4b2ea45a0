package org.galtalin.aggregator.impl.search.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import categories.CategoryWithGamesModel
import coroutines.CoroutineDispatchers
import favoritesdomain.FavoritesRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.example.client.R
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.impl.core.presentation.OpenGameDelegate
import org.galtalin.aggregator.impl.search.domain.SearchGamesScenario
import searchanalytics.SearchAnalytics
import searchlogging.SearchFatmanLogger
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.uikit.components.lottie_empty.LottieEmptyConfig

/**
 * The casino's game search. Each query replaces the last one's search: a blank query shows no
 * games, any other shows the games whose name holds it, or an empty view when none does or the
 * search failed (its button searches again). A game's favourite mark is switched on or off for the
 * signed-in user; a game that is tapped is handed to the screen to open.
 */
class AggregatorSearchViewModel(
    private val searchGamesScenario: SearchGamesScenario,
    private val favoritesRepository: FavoritesRepository,
    private val errorHandler: ErrorHandler,
    private val endPoint: () -> String,
    private val dispatchers: CoroutineDispatchers,
    private val openGameDelegate: OpenGameDelegate,
    private val searchAnalytics: SearchAnalytics,
    private val searchFatmanLogger: SearchFatmanLogger,
) : ViewModel() {

    private val state = MutableStateFlow<State>(State.Initial(emptyList()))
    private val effects = Channel<Effect>(Channel.BUFFERED)
    private var searchJob: Job? = null
    private var lastQuery = ""
    private var lastScreenType = ""

    fun viewStateFlow(): StateFlow<State> = state

    fun effectFlow(): Flow<Effect> = effects.receiveAsFlow()

    /** What the screen does to open the games the user tapped: start one, or have a guest log in first. */
    fun openGameEvents(): Flow<OpenGameDelegate.Event> = openGameDelegate.getEvents()

    /** Searches [query] among the games of the partition that [searchScreenType] names (all by default). */
    fun onSearch(query: String, searchScreenType: String) {
        lastQuery = query
        lastScreenType = searchScreenType
        searchJob?.cancel()
        if (query.isBlank()) {
            state.value = State.Initial(emptyList())
            return
        }
        val partition = PartitionType.entries.firstOrNull { it.name == searchScreenType } ?: PartitionType.NOT_SET
        state.value = State.Loading(emptyList())
        searchJob = viewModelScope.launch {
            state.value = try {
                val games = withContext(dispatchers.io) { searchGamesScenario(query, partition.id, SEARCH_LIMIT) }
                if (games.isEmpty()) {
                    State.Error(LottieEmptyConfig(LottieSet.ERROR, R.string.casino_nothing_found, 0) {})
                } else {
                    effects.send(Effect.ScrollToTop)
                    State.SearchResult(listOf(CategoryWithGamesModel(SEARCH_CATEGORY_ID, partition.id, query.trim(), games)))
                }
            } catch (error: kotlinx.coroutines.CancellationException) {
                throw error
            } catch (error: Throwable) {
                errorHandler.handleError(error) { _, _ -> }
                State.Error(LottieEmptyConfig(LottieSet.ERROR, R.string.casino_search_error, R.string.casino_try_again, ::onRetry))
            }
        }
    }

    /** Searches the last query again. */
    fun onRetry() = onSearch(lastQuery, lastScreenType)

    fun onGameClick(game: Game) {
        openGameDelegate.openGame(game, 0, errorHandler::handleError)
    }

    /** Logs a click on the search button of [screenName] on the screen [screenSource]. */
    fun onSearchClick(screenName: String, screenSource: String) {
        searchAnalytics.logSearchClick(screenName)
        searchFatmanLogger.logSearchClick(screenName, screenSource)
    }

    /** Adds [game] to the user's favourites, or removes it when it is one already. */
    fun onFavoriteClick(game: Game) {
        viewModelScope.launch {
            try {
                withContext(dispatchers.io) {
                    if (favoritesRepository.isFavorite(game, game.brandsApi, endPoint())) {
                        favoritesRepository.removeFavorite(game.id, game.brandsApi, 0)
                    } else {
                        favoritesRepository.addFavorite(game, game.brandsApi, 0)
                    }
                }
            } catch (error: kotlinx.coroutines.CancellationException) {
                throw error
            } catch (error: Throwable) {
                errorHandler.handleError(error)
            }
        }
    }

    /** What the search screen shows. */
    sealed interface State {
        data class Initial(val items: List<CategoryWithGamesModel>) : State
        data class Loading(val items: List<CategoryWithGamesModel>) : State
        data class SearchResult(val items: List<CategoryWithGamesModel>) : State
        data class Recommendations(val items: List<CategoryWithGamesModel>) : State
        data class Error(val lottieConfig: LottieEmptyConfig) : State
    }

    /** What the search screen does once. */
    sealed interface Effect {
        data object ScrollToTop : Effect
        data object BalanceListError : Effect
        data object AccessDeniedWithBonusCurrency : Effect
        data class ShowCategory(val categoryWithGamesModel: CategoryWithGamesModel) : Effect
        data class ShowSearchResults(val categoryWithGamesModel: CategoryWithGamesModel, val searchQuery: String) : Effect
    }

    private companion object {
        const val SEARCH_LIMIT = 50
        val SEARCH_CATEGORY_ID = org.galtalin.aggregator.api.domain.model.GameCategory.Default.UNKNOWN.categoryId
    }
}
