/*
 * Holds one info block: its stat tables, their CalnoVexType, a top-margin flag and the key
 * DiffableItem requires.
 */
package calnovex

import collections.EventList
import recycler.DiffableItem
import org.melvorix.cyber.game.core.presentation.table_statistic_info.model.CalnoVexType

data class CalnoVexInfoItemUiModel(
    override val key: String,
    val stats: EventList<CalnoVexTableUiModel>,
    val tableType: CalnoVexType,
    val extraMarginTop: Boolean,
) : DiffableItem
