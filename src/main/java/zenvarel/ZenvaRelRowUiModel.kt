/*
 * Holds one row of bet events for a market group, compared by value across all three fields. The
 * companion supplies list-diff helpers: rows are the same item when group id and row index match,
 * and equals then decides whether their content changed.
 */
package zenvarel

import eventmodels.BetEvent
import betrow.ZenvaRelRowItem
import collections.EventList

class ZenvaRelRowUiModel(
    val events: EventList<BetEvent>,
    val rowIndex: Int,
    val marketGroupId: Long,
) : ZenvaRelRowItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZenvaRelRowUiModel) return false

        // Event equality depends on EventList's own equals.
        if (events != other.events) return false
        if (rowIndex != other.rowIndex) return false
        if (marketGroupId != other.marketGroupId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = events.hashCode()
        // Each field is folded in with the usual multiplier of 31, matching the fields used by
        // equals.
        result = 31 * result + rowIndex
        result = 31 * result + marketGroupId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZenvaRelRowUiModel(events=$events, rowIndex=$rowIndex, marketGroupId=$marketGroupId)"
    }

    companion object {
        /**
         * Events are left out here, so a row whose events change keeps its identity and is handled
         * as a content change.
         */
        fun areItemsTheSame(oldItem: ZenvaRelRowUiModel, newItem: ZenvaRelRowUiModel): Boolean {
            return oldItem.marketGroupId == newItem.marketGroupId && oldItem.rowIndex == newItem.rowIndex
        }

        fun getChangePayload(oldItem: ZenvaRelRowUiModel, newItem: ZenvaRelRowUiModel): Any {
            // A new, non-null object is returned on every call, whatever the two rows hold.
            return Any()
        }
    }
}
