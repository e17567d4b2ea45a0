package org.melvorix.cyber.game.core.presentation

import org.melvorix.uikit.components.lottie.LottieConfig
import recycler.DiffableItem

/** What a cyber screen shows: progress, its rows, or an empty/error view. */
sealed interface CyberGameScreenState {
    data object Loading : CyberGameScreenState

    data class Content(val items: List<DiffableItem>) : CyberGameScreenState

    data class Lottie(val config: LottieConfig) : CyberGameScreenState
}
