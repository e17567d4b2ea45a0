package org.melvorix.statistic.statistic_core.presentation.rows

import org.melvorix.uikit.components.lottie.LottieConfig

/** A statistic block shown as a plain list: loading, its error or empty view, or its rows. */
sealed interface StatisticRowsUiState {
    data object Loading : StatisticRowsUiState
    data class Error(val lottieConfig: LottieConfig) : StatisticRowsUiState
    data class Empty(val lottieConfig: LottieConfig) : StatisticRowsUiState
    data class Content(val rows: List<StatisticRow>) : StatisticRowsUiState
}

/** One row of a block: a title (a block's name) or a line of cells. */
sealed interface StatisticRow {
    data class Title(val text: String) : StatisticRow
    data class Cells(val cells: List<String>) : StatisticRow
}
