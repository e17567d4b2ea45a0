package teams

import headers.HeaderItem
import recycler.DiffableItem

/** Adds the teams section to a list. */
object TeamsItems {
    /** Appends [header] and the team rows [items] to [target]; nothing when there are none. */
    fun addItems(target: MutableList<DiffableItem>, items: List<DiffableItem>, header: HeaderItem) {
        if (items.isEmpty()) return
        target.add(header)
        target.addAll(items)
    }
}
