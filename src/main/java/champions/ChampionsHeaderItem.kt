package champions

import recycler.DiffableItem

/** The column titles of the popular champions table. */
data class ChampionsHeaderItem(
    val position: String,
    val champion: String,
    val picks: String,
    val tier: String,
    val lane: String,
    val winrate: String,
) : DiffableItem
