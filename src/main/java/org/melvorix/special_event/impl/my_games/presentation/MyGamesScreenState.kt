package org.melvorix.special_event.impl.my_games.presentation

import org.melvorix.uikit.components.lottie.LottieConfig
import recycler.DiffableItem

/** What the my-games screen shows: an error view, nothing to show, or the list of its sections' items. */
sealed interface MyGamesScreenState {
    data class Error(val lottieConfig: LottieConfig) : MyGamesScreenState

    data object Empty : MyGamesScreenState

    data class Content(val items: List<DiffableItem>) : MyGamesScreenState
}
