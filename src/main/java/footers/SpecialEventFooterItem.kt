package footers

import recycler.DiffableItem

/** The row under the special event's games that leads to all of them. */
data object SpecialEventFooterItem : DiffableItem
