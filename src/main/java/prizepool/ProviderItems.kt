package prizepool

import headers.HeaderItem
import recycler.DiffableItem

/** Adds the prize-pool section to a list. */
object ProviderItems {
    /** Appends the title made by [titleFactory] and the prize rows [items] to [target]; nothing when there are none. */
    fun addItems(target: MutableList<DiffableItem>, items: List<DiffableItem>, titleFactory: () -> HeaderItem) {
        if (items.isEmpty()) return
        target.add(titleFactory())
        target.addAll(items)
    }
}
