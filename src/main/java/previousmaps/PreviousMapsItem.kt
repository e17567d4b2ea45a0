package previousmaps

import collections.EventList
import recycler.DiffableItem

/** A map played before, as a line of the previous-maps block. */
data class PreviousMapItem(val title: String, val score: String, val teamWon: Boolean, val wide: Boolean)

/** The maps played before the current one. */
data class PreviousMapsItem(val id: String, val maps: EventList<PreviousMapItem>) : DiffableItem {
    override val key: Any get() = id
}
