package uimodels

/** A row of games on the user's casino page; [index] is the row's place there, -1 for virtual rows. */
sealed class GamesCategory(val index: Int) {
    data object Recommended : GamesCategory(0)
    data object Favorites : GamesCategory(1)
    data object Viewed : GamesCategory(2)
    data object Slots : GamesCategory(3)
    data object Live : GamesCategory(4)

    /** A category [categoryId] of the virtual sports partition [partitionId]. */
    data class Virtual(val title: String, val partitionId: Long, val categoryId: Long) : GamesCategory(-1)
}
