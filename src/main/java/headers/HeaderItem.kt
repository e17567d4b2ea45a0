package headers

import recycler.DiffableItem

/** The title row over a section of a list. */
data class HeaderItem(val title: String) : DiffableItem
