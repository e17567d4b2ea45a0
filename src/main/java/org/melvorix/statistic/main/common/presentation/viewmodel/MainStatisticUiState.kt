/*
 * Models the main statistic screen as loading, error, empty or content; Error and Empty each carry
 * the animation config to show, and Content wraps the full screen model.
 */
package org.melvorix.statistic.main.common.presentation.viewmodel

import org.melvorix.uikit.components.lottie_empty.LottieEmptyConfig

internal sealed interface MainStatisticUiState {

    data object Loading : MainStatisticUiState

    data class Error(
        val lottieConfig: LottieEmptyConfig,
    ) : MainStatisticUiState

    data class Empty(
        val lottieConfig: LottieEmptyConfig,
    ) : MainStatisticUiState

    data class Content(
        val mainStatistic: MainStatisticContentUiModel,
    ) : MainStatisticUiState
}
