package listeners

/** The popular casino's clicks on a row's games and on the header of a row with its own title. */
interface AggregatorPopularItemsClickListener {
    fun onGameClick(screenName: String, gameId: Long, categoryId: Long)

    /** The favourite mark of [gameId], [checked] when the game is a favourite now. */
    fun onGameActionClick(gameId: Long, checked: Boolean, categoryId: Long)

    fun onCategoryHeaderClick(categoryId: Long, title: String, customTitle: Boolean)
}
