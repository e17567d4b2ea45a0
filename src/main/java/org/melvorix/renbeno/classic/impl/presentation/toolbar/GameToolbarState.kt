package org.melvorix.renbeno.classic.impl.presentation.toolbar

import kotlinx.coroutines.flow.Flow

/** The game screen's toolbar: the championship's name and whether the action menu can be opened. */
data class GameToolbarState(val title: String, val menuEnabled: Boolean)

/** What the toolbar asks of the screen. */
sealed interface GameToolbarEvent {
    /** Open the game's action menu for game [gameId]. */
    data class OpenMenu(val gameId: Long) : GameToolbarEvent
}

/** What the toolbar tells its screen's view model, and what it reads from it. */
interface GameToolbarListener {
    fun onToolbarMenuClicked()
    fun onBackPressed()
    fun onToolbarReset()
    fun onToolbarPaused()
    fun toolbarStateFlow(): Flow<GameToolbarState>
    fun toolbarEventFlow(): Flow<GameToolbarEvent>
}
