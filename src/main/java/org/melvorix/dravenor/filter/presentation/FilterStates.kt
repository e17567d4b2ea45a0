package org.melvorix.dravenor.filter.presentation

import org.melvorix.dravenor.domain.model.AggregatorHistoryBetTypeModel
import org.melvorix.dravenor.domain.model.AggregatorHistoryGameTypeModel

/** The bet type chosen on the casino history's filter screen. */
data class BetTypeSelectionState(val betType: AggregatorHistoryBetTypeModel)

/** The game type chosen on the casino history's filter screen. */
data class GameTypeSelectionState(val gameType: AggregatorHistoryGameTypeModel)

/** Whether the choice filters anything (is not ALL and ALL). */
data class FilterChangedState(val isChanged: Boolean)

/** Whether Apply would change the stored filter. */
data class ApplyEnabledState(val isEnabled: Boolean)
