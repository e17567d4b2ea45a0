package uimodels


import recycler.DiffableItem

/** A row of game cards of [category], at place [index]; [isShimmer] while its games load. */
data class GamesCategoryUiModel(
    val style: Int,
    val index: Int,
    val category: GamesCategory,
    val title: String,
    val games: List<GameCardUiModel>,
    val isShimmer: Boolean,
    val isVirtual: Boolean,
) : DiffableItem {
    override val key: Any get() = category
}
