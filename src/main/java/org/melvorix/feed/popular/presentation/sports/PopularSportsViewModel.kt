/*
 * Keeps the sport row and the tab's top line games in three flows: the loaded sports, the chosen
 * sport id, and the games derived from that id. They are combined into uiState, which starts
 * eagerly, so the games start loading as soon as the view model exists, as do the sports from
 * init. A sport tap changes the chosen id, which drops the previous games flow and starts a new
 * one.
 */
package org.melvorix.feed.popular.presentation.sports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import listeners.SportTabClickListener
import models.SportFilters
import models.SportGameItem
import org.melvorix.feed.popular.data.PopularFeedRepository
import org.melvorix.feed.popular.domain.usecases.GetTopLineGamesUseCase
import org.melvorix.feed.popular.domain.utils.DataResult
import org.melvorix.remoteconfig.domain.models.PopularTabType
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.uikit_sport.sport_collection.models.SportsCollectionItem
import org.melvorix.uikit_sport.sport_collection.models.SportsCollectionType
import yo.LiveGameModel

/**
 * The popular feed's sport tab: the sport row (loaded once; the filter chip loads it again) and
 * the top line games of the chosen sport, all sports until one is chosen; a tapped game opens its screen.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PopularSportsViewModel(
    private val repository: PopularFeedRepository,
    getTopLineGames: GetTopLineGamesUseCase,
    private val errorHandler: ErrorHandler,
    private val openGame: (LiveGameModel) -> Unit,
) : ViewModel(), SportTabClickListener {

    /**
     * Null until the first load answers; a failed load sets an empty list, and both draw an empty
     * filter row.
     */
    private val sports = MutableStateFlow<List<SportGameItem.Sport>?>(null)
    /**
     * Null means all sports.
     */
    private val selectedSportId = MutableStateFlow<Long?>(null)

    /**
     * flatMapLatest cancels the games flow of the previous sport: choosing sport 5 emits Loading,
     * then sport 5's line games, refreshed by the use case every minute. A success with no games
     * becomes Empty; an error is reported to errorHandler and shown as Error.
     */
    private val games = selectedSportId.flatMapLatest { sportId ->
        getTopLineGames(sportId).map<DataResult<List<LiveGameModel>>, GamesState> { result ->
            when (result) {
                is DataResult.Success -> if (result.data.isEmpty()) GamesState.Empty else GamesState.Content(result.data)
                is DataResult.Error -> GamesState.Error.also { errorHandler.handleError(result.throwable) }
            }
        }.onStart { emit(GamesState.Loading) }
    }

    /** What the tab shows: the sport row and the games. */
    val uiState: StateFlow<PopularSportsUiState> = combine(sports, selectedSportId, games) { sports, selected, games ->
        PopularSportsUiState(sportFilters(sports, selected), sports.orEmpty(), games)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PopularSportsUiState(sportFilters(null, null), emptyList(), GamesState.Loading))

    init {
        loadSports()
    }

    override fun onSportTabClick(item: SportGameItem, screenName: String, popularTabType: PopularTabType) {
        when (item) {
            SportGameItem.All -> selectedSportId.value = null
            // The filter chip reloads the sports and keeps the chosen sport.
            SportGameItem.Filter -> loadSports()
            is SportGameItem.Sport -> selectedSportId.value = item.id
        }
    }

    /** Opens the screen of a tapped game. */
    fun onGameClick(game: LiveGameModel) = openGame(game)

    /**
     * Each call starts its own coroutine. Cancellation is rethrown so a cleared scope does not
     * write an empty row. If loads overlap, the one that finishes last sets the sports.
     */
    private fun loadSports() {
        viewModelScope.launch {
            sports.value = try {
                repository.getSports()
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                errorHandler.handleError(error)
                emptyList()
            }
        }
    }

    /**
     * Marks the sport whose id equals selected: sports 1 and 2 with selected 2 flag only 2, and
     * with null none is flagged.
     */
    private fun sportFilters(sports: List<SportGameItem.Sport>?, selected: Long?) = SportFilters(
        collectionType = SportsCollectionType.RECTANGLE_S,
        content = if (sports.isNullOrEmpty()) SportFilters.Content.Empty
        else SportFilters.Content.Items(sports.map { SportsCollectionItem(it.id, it.title, it.id == selected) }),
        scrollKey = SCROLL_KEY,
    )

    companion object {
        const val SCREEN_NAME = "popular_sports"
        private const val SCROLL_KEY = "popular_sports_filters"
    }
}

/** The sport tab's state: the sport row, the sports' own rows and the games. */
data class PopularSportsUiState(val filters: SportFilters, val sports: List<SportGameItem.Sport>, val games: GamesState)

/** The top line games part of the tab. */
sealed interface GamesState {
    data object Loading : GamesState
    data class Content(val games: List<LiveGameModel>) : GamesState
    data object Empty : GamesState
    data object Error : GamesState
}
