package org.melvorix.cyber.game.core.presentation

import org.melvorix.uikit.components.lottie.LottieConfig

/** What a cyber game screen shows: progress, the game's rows, or an error/empty view. */
sealed interface CyberGameState {
    data object Loading : CyberGameState

    data class Content(val items: List<Any>) : CyberGameState

    data class Error(val lottieConfig: LottieConfig) : CyberGameState
}
