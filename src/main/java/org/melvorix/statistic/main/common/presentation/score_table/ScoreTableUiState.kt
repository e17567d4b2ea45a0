/*
 * Wraps the game periods model for the score table as a PromoCodeInfo.
 */
package org.melvorix.statistic.main.common.presentation.score_table

import scoremodel.GamePeriodsUiModel
import uistate.PromoCodeInfo

internal data class ScoreTableUiState(
    val gamePeriodsUiModel: GamePeriodsUiModel,
) : PromoCodeInfo
