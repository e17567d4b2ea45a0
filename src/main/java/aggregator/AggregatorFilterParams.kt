package aggregator

import org.melvorix.dravenor.domain.model.AggregatorHistoryBetTypeModel
import org.melvorix.dravenor.domain.model.AggregatorHistoryGameTypeModel

/** The casino history's filter: a game type and a bet type. */
data class AggregatorFilterParams(
    val gameType: AggregatorHistoryGameTypeModel = AggregatorHistoryGameTypeModel.ALL,
    val betType: AggregatorHistoryBetTypeModel = AggregatorHistoryBetTypeModel.ALL,
)
