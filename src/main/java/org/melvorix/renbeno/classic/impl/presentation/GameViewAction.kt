package org.melvorix.renbeno.classic.impl.presentation

import androidx.annotation.StringRes
import org.melvorix.related.api.presentation.RelatedParams

/** What the classic game screen is asked to do once: show the game's markets or its related games, open a game, go back, show an error or the stadium's photos. */
sealed interface GameViewAction {
    data object Empty : GameViewAction

    /** Collapse the expanded match info. */
    data object Back : GameViewAction

    /** Show game [gameId]'s markets (of sub-game [subGameId]) in full. */
    data class Fullscreen(val gameId: Long, val subGameId: Long, val live: Boolean, val screenKey: String, val sportId: Long) : GameViewAction

    /** Show the games related to a game whose markets can't be shown. */
    data class Related(val params: RelatedParams) : GameViewAction

    data class OpenGame(val gameId: Long) : GameViewAction

    data class Error(@StringRes val messageId: Int) : GameViewAction

    /** Show the stadium's photos [images] from [position]. */
    data class Stadium(val position: Int, val images: List<String>) : GameViewAction
}
