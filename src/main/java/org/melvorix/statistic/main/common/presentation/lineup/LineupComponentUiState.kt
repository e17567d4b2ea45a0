/*
 * Pairs team titles with their lineup models for one lineup component, typed as PromoCodeInfo.
 */
package org.melvorix.statistic.main.common.presentation.lineup

import lineupmodel.LineupUiModel
import uistate.PromoCodeInfo

internal data class LineupComponentUiState(
    val teamTitleList: List<String>,
    val lineupListUiModel: List<LineupUiModel>,
) : PromoCodeInfo
