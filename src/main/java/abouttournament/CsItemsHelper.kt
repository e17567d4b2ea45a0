package abouttournament

import headers.HeaderItem
import recycler.DiffableItem

/** Adds the about-the-tournament section to a list. */
object CsItemsHelper {
    /** Appends the title made by [titleFactory] and [items] to [target]; nothing (and no title made) when [items] is empty. */
    fun addItems(target: MutableList<DiffableItem>, items: List<DiffableItem>, titleFactory: () -> HeaderItem) {
        if (items.isEmpty()) return
        target.add(titleFactory())
        target.addAll(items)
    }
}
