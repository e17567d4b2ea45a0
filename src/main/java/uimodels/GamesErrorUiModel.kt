package uimodels

import org.melvorix.uikit.components.lottie_empty.LottieEmptyConfig
import recycler.DiffableItem

/** The error shown in place of the game rows when none could be loaded. */
data class GamesErrorUiModel(val lottieConfig: LottieEmptyConfig) : DiffableItem
