package additionalinfomodel

import collections.EventList
import recycler.DiffableItem

/** The footer of a statistic list: its lines of additional info. */
data class AdditionalInfoItem(val id: String, val additionalInfo: EventList<String>) : DiffableItem {
    override val key: Any get() = id
}
