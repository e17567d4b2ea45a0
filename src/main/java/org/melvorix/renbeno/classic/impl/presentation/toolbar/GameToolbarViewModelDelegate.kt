package org.melvorix.renbeno.classic.impl.presentation.toolbar

import gameusecases.GameDetailsModelStreamUseCase
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.melvorix.ui_common.viewmodel.core.ViewModelDelegate
import router.Router

/**
 * The game screen's toolbar: its title follows the game's championship while the screen runs
 * (paused, it keeps the last one), the menu opens the game's action menu once the game is known,
 * back leaves the screen.
 */
class GameToolbarViewModelDelegate(
    private val getGameDetailsModelStreamUseCase: GameDetailsModelStreamUseCase,
    private val router: Router,
) : ViewModelDelegate() {
    private val running = MutableStateFlow(true)
    private val events = MutableSharedFlow<GameToolbarEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private var gameId: Long? = null

    fun getToolbarState(): Flow<GameToolbarState> =
        combine(getGameDetailsModelStreamUseCase(), running) { details, running -> details to running }
            .filter { (_, running) -> running }
            .map { (details, _) ->
                gameId = details.gameId
                GameToolbarState(details.champName, details.marketsAvailable)
            }

    fun getToolbarEvents(): Flow<GameToolbarEvent> = events

    fun onToolbarMenuClicked() {
        gameId?.let { events.tryEmit(GameToolbarEvent.OpenMenu(it)) }
    }

    fun onBackPressed() = router.exit()

    fun onToolbarReset() {
        running.value = true
    }

    fun onToolbarPaused() {
        running.value = false
    }
}
