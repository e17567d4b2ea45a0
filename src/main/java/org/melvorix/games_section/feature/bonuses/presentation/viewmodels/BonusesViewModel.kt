/*
 * Loads the games list and the user's bonuses, pairs each bonus with its game's name, and
 * publishes the result as a state flow that starts at Loading. load runs in viewModelScope and is
 * called on each resume. onBonusClicked builds the game's screen and routes to it. A failure in
 * either path goes to the error handler, and a failed load also switches the state to Error.
 */
package org.melvorix.games_section.feature.bonuses.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gamessection.GamesSectionScreensFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.games_section.api.models.GamesBonusSourceScreen
import org.melvorix.ui_common.utils.ErrorHandler
import repository.GamesRepository
import router.Router

/**
 * The games' bonuses screen: the user's bonuses on the in-house games that the games list offers
 * (each with its game's name), read again each time the screen comes back; a bonus picked opens
 * its game, played with that bonus.
 */
class BonusesViewModel(
    private val router: Router,
    val sourceScreen: GamesBonusSourceScreen,
    private val gamesRepository: GamesRepository,
    private val gamesService: String,
    private val gamesSectionScreensFactory: GamesSectionScreensFactory,
    private val errorHandler: ErrorHandler,
) : ViewModel() {
    /**
     * load never sets Loading again, so a reload keeps the previous list or message until the new
     * result lands.
     */
    private val state = MutableStateFlow<State>(State.Loading)
    private var loading: Job? = null

    fun state(): StateFlow<State> = state.asStateFlow()

    fun load() {
        // Only the latest request may write the state; a slower earlier one is cancelled first.
        loading?.cancel()
        loading = viewModelScope.launch {
            runCatching {
                // Games are keyed by id, and bonuses are requested only for those ids. A bonus
                // whose game is not in the map is dropped. For example, games 1 and 2 with bonuses
                // on games 2 and 5 give one item, for game 2.
                val games = gamesRepository.getGamesInfo(false, gamesService).games.associateBy { it.id }
                gamesRepository.getBonuses(games.keys.toList())
                    .mapNotNull { bonus -> games[bonus.gameTypeId]?.let { BonusItem(bonus, it.name) } }
            }.onSuccess { bonuses ->
                state.value = if (bonuses.isEmpty()) State.Empty else State.Bonuses(bonuses)
            }.onFailure { error ->
                state.value = State.Error
                // The error goes to the handler as well, so the user gets both the Error state and
                // the handler's reaction.
                errorHandler.handleError(error)
            }
        }
    }

    fun onBonusClicked(item: BonusItem) {
        // Any exception from the screen factory is reported to the error handler rather than
        // thrown into the click listener.
        runCatching { gamesSectionScreensFactory.namedGameScreen(item.bonus.gameTypeId, item.gameName, item.bonus) }
            .onSuccess(router::navigateTo)
            .onFailure(errorHandler::handleError)
    }

    /** A bonus on the game [gameName]. */
    data class BonusItem(val bonus: GameBonus, val gameName: String)

    /**
     * Loading, Empty and Error are fixed values; only Bonuses carries data, and it is never empty.
     */
    sealed interface State {
        data object Loading : State
        data object Empty : State
        data object Error : State
        data class Bonuses(val bonuses: List<BonusItem>) : State
    }
}
