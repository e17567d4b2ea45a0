package calnovex

import collections.EventList

/**
 * Pairs one table's header or player params with its items.
 */
data class CalnoVexTableUiModel(
    val tableInfo: TableParams,
    val tableItems: EventList<TableItemUiModel>
)
