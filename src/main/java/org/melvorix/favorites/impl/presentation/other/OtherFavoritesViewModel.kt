package org.melvorix.favorites.impl.presentation.other

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvorix.onexuser.domain.user.UserInteractor
import gamemodels.FavoriteGame
import gamessection.ClearFavoritesUseCase
import gamessection.GamesSectionScreensFactory
import gamessection.GetFavoritesGamesScenario
import gamessection.RemoveFavoriteScenario
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.melvorix.analytics.domain.scope.FavoriteAnalytics
import org.melvorix.ui_common.utils.ErrorHandler
import router.Router

/**
 * The favourite games tab: the user's favourite in-house games as the back end keeps them; one is
 * taken out or all are cleared on the user's word, one is opened in its game screen. A guest sees
 * the sign-in prompt, a failed load the error state.
 */
class OtherFavoritesViewModel(
    private val router: Router,
    private val userInteractor: UserInteractor,
    private val getFavoritesGamesScenario: GetFavoritesGamesScenario,
    private val removeFavoriteScenario: RemoveFavoriteScenario,
    private val clearFavoritesUseCase: ClearFavoritesUseCase,
    private val gamesSectionScreensFactory: GamesSectionScreensFactory,
    private val favoriteAnalytics: FavoriteAnalytics,
    private val errorHandler: ErrorHandler,
) : ViewModel() {

    sealed interface State {
        data object Loading : State
        data object Unauthorized : State
        data object Error : State
        data class Games(val games: List<FavoriteGame>) : State
    }

    private val mutableState = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        favoriteAnalytics.logFavoriteGames()
        if (!userInteractor.isAuthorized()) {
            mutableState.value = State.Unauthorized
        } else {
            getFavoritesGamesScenario()
                .onEach { mutableState.value = State.Games(it) }
                .catch { error -> mutableState.value = State.Error; errorHandler.handleError(error) }
                .launchIn(viewModelScope)
        }
    }

    /** Takes game [gameId] out of the favourites; the list shows what the back end keeps then. */
    fun onRemoveClicked(gameId: Long) {
        viewModelScope.launch {
            runCatching { removeFavoriteScenario(gameId) }
                .onSuccess { mutableState.value = State.Games(it) }
                .onFailure(errorHandler::handleError)
        }
    }

    /** Empties the favourites. */
    fun onClearClicked() {
        viewModelScope.launch {
            runCatching { clearFavoritesUseCase() }
                .onSuccess { mutableState.value = State.Games(emptyList()) }
                .onFailure(errorHandler::handleError)
        }
    }

    /** Opens [game]'s screen. */
    fun onGameClicked(game: FavoriteGame) {
        router.navigateTo(gamesSectionScreensFactory.namedGameScreen(game.gameId, game.name.orEmpty()))
    }

    /** The sign-in screen, for a guest. */
    fun onLoginClicked() = router.openLoginScreen()
}
