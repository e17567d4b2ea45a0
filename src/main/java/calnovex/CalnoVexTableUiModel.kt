/*
 * Pairs one table's header parameters with the items that fill its body.
 */
package calnovex

import collections.EventList

data class CalnoVexTableUiModel(
    val headerParams: TableParams,
    val tableItems: EventList<TableItemUiModel>
)
