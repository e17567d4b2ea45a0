package items

import org.melvorix.dravenor.domain.model.AggregatorHistoryBetTypeModel
import org.melvorix.dravenor.domain.model.AggregatorHistoryGameTypeModel

/** A row of the casino history's filter screen. */
sealed interface AggregatorFilterItem {
    val selected: Boolean
}

/** A game type row. */
data class AggregatorGameTypeFilterItem(val gameType: AggregatorHistoryGameTypeModel, override val selected: Boolean) : AggregatorFilterItem

/** A bet type row. */
data class AggregatorBetTypeFilterItem(val betType: AggregatorHistoryBetTypeModel, override val selected: Boolean) : AggregatorFilterItem
