package headers

import recycler.DiffableItem

/** The title row over a section of a list: its text, or a string resource ([titleRes], 0 for none) and an id. */
data class HeaderItem(val title: String, val id: String = title, val titleRes: Int = 0) : DiffableItem {
    constructor(id: String, title: Int) : this("", id, title)
}
