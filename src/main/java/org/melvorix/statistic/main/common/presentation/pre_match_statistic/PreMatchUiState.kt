/*
 * Carries the period models and tab titles for pre-match statistics, both as EventList, typed as
 * PromoCodeInfo.
 */
package org.melvorix.statistic.main.common.presentation.pre_match_statistic

import collections.EventList
import prematchmodel.PeriodUiModel
import prematchmodel.TabTitleUiModel
import uistate.PromoCodeInfo

internal data class PreMatchUiState(
    val periodsListUiModel: EventList<PeriodUiModel>,
    val tabsTitlesListUiModel: EventList<TabTitleUiModel>,
) : PromoCodeInfo
