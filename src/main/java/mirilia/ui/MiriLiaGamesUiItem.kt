/*
 * Wraps a list of game cards and a placeholder as one diffable list item. Any two items of this
 * class count as the same item. Their contents match only when the items are fully equal.
 * getChangePayload puts the game list in a payload set when PayloadUtils reports a change, and
 * returns null otherwise.
 */
package mirilia.ui

import recycler.ChangePayload
import recycler.DiffableItem
import uimodels.GameCardUiModel
import payloads.PayloadUtils
import placeholders.PlaceholderFactory
import uikit.PlaceholderUiModel

internal data class MiriLiaGamesUiItem(
    val gameList: Content.GameList,
    val placeholder: PlaceholderUiModel = PlaceholderFactory.create(true),
) : MiriLiaDiffable {

    override fun areContentsTheSame(
        oldItem: DiffableItem,
        newItem: DiffableItem,
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: DiffableItem,
        newItem: DiffableItem,
    ): Boolean = oldItem::class == newItem::class

    override fun getChangePayload(
        oldItem: DiffableItem,
        newItem: DiffableItem
    ): Collection<ChangePayload>? {
        if (oldItem is MiriLiaGamesUiItem && newItem is MiriLiaGamesUiItem) {
            val payloads = LinkedHashSet<ChangePayload>()
            PayloadUtils.addIfChanged(payloads, oldItem.gameList, newItem.gameList)
            // An empty set is turned into null, so callers never receive an empty payload
            // collection from this method; a change only in the placeholder adds nothing here and
            // therefore yields null.
            if (payloads.isNotEmpty()) {
                return payloads
            }
        }

        return null
    }

    /**
     * Content extends ChangePayload, so a GameList value can be placed directly in the payload
     * set.
     */
    internal sealed interface Content : ChangePayload {
        /**
         * Inside the payload set, GameList is stored boxed as an object, even though it is a value
         * class.
         */
        @JvmInline
        value class GameList(val value: List<GameCardUiModel>) : Content
    }
}
