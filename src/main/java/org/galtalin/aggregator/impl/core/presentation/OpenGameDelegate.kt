package org.galtalin.aggregator.impl.core.presentation

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.impl.favorite.domain.usecases.ViewedGamesLocalDataSource

/**
 * Opens casino games: a guest is asked to log in first; the game joins the viewed ones and the
 * screen is told to start it from the row [subcategoryId] it was opened from.
 */
class OpenGameDelegate(
    private val viewedGamesLocalDataSource: ViewedGamesLocalDataSource,
    private val isAuthorized: () -> Boolean,
) {
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun openGame(game: Game, subcategoryId: Int, onError: (Throwable) -> Unit) {
        try {
            if (!isAuthorized()) {
                events.tryEmit(Event.Authorize { openGame(game, subcategoryId, onError) })
                return
            }
            viewedGamesLocalDataSource.add(game.id)
            events.tryEmit(Event.Open(game, subcategoryId))
        } catch (error: Exception) {
            onError(error)
        }
    }

    fun getEvents(): Flow<Event> = events.asSharedFlow()

    /** What the screen is asked to do. */
    sealed interface Event {
        /** Start [game], opened from the row [subcategoryId]. */
        data class Open(val game: Game, val subcategoryId: Int = 0) : Event

        /** A guest is asked to log in; [action] opens the game once logged in. */
        data class Authorize(val action: () -> Unit) : Event

        /** The game's screen was left: the screen goes back. */
        data object Back : Event

        /** The game could not start: the screen loads again. */
        data object Retry : Event

        /** The game's screen is to be closed. */
        data object Close : Event
    }
}
