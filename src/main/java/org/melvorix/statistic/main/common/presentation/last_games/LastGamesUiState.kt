/*
 * Holds a last-games model together with the empty-state animation config, and is usable as
 * PromoCodeInfo.
 */
package org.melvorix.statistic.main.common.presentation.last_games

import lastgame.model.LastGamesUiModel
import org.melvorix.uikit.components.lottie_empty.LottieEmptyConfig
import uistate.PromoCodeInfo

internal data class LastGamesUiState(
    val lastGamesUiModel: LastGamesUiModel,
    val emptyLottie: LottieEmptyConfig,
) : PromoCodeInfo
