package model

import org.galtalin.aggregator.api.model.ShowcaseAggregatorCategory
import recycler.DiffableItem

/** The favourite mark of a game card: [isChecked] when the game is among the user's favourites. */
data class ActionIcon(private val isChecked: Boolean) {
    fun checked(): Boolean = isChecked
}

/** A game card of a popular casino row. */
data class GameCardItem(private val gameId: Long, val name: String, private val icon: ActionIcon) {
    fun id(): Long = gameId

    fun actionIcon(): ActionIcon = icon
}

/**
 * A popular casino row of [games] of the category [id]: one of the showcase categories (titled
 * by the app) or the back end's own, shown under its [title]; [isLoading] while its games load.
 */
data class GamesCategoryUiModel(
    val id: Long,
    val title: String,
    private val showcase: ShowcaseAggregatorCategory?,
    val games: List<GameCardItem>,
    val isLoading: Boolean,
    private val cardStyle: Int = 0,
) : DiffableItem {
    override val key: Any get() = id

    /** Whether the row shows the back end's title rather than a showcase category's. */
    fun hasCustomTitle(): Boolean = showcase == null

    fun customId(): Long = id

    fun category(): ShowcaseAggregatorCategory = showcase ?: ShowcaseAggregatorCategory.POPULAR

    fun style(): Int = cardStyle
}
