package topplayers

import headers.HeaderItem
import recycler.DiffableItem

/** Adds the top-players section to a list. */
object TopPlayersItems {
    /** Appends [header] and the player rows [items] to [target]; nothing when there are none. */
    fun addItems(target: MutableList<DiffableItem>, items: List<DiffableItem>, header: HeaderItem) {
        if (items.isEmpty()) return
        target.add(header)
        target.addAll(items)
    }
}
