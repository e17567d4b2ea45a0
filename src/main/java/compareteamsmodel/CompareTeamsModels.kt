package compareteamsmodel

import recycler.DiffableItem

/** The head of the compare-teams block: each team's first player. */
data class CompareTeamsHeaderItem(val id: String, val playerHome: String, val playerAway: String, val title: String) : DiffableItem {
    override val key: Any get() = id
}

/**
 * A compared value: its title, each team's value and share of the sum (0-100), and which team leads ([leader] 1 or 2,
 * 0 for none); reversed rows are led by the lower value. [bonus] marks the rows where the lead is a bonus.
 */
data class CompareTeamsItem(
    val id: String,
    val title: String,
    val teamHome: Int,
    val teamAway: Int,
    val homeShare: Int,
    val leader: Int,
    val bonus: Boolean,
) : DiffableItem {
    override val key: Any get() = id
}
