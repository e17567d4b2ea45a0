/*
 * Singleton list item for an empty games state that also serves as its own diffing callback.
 */
package games.empty.adapter

import recycler.DiffableItem as DiffItemCallback
import recycler.DiffableItem

data object MyGamesEmptyGamesUiModel : DiffItemCallback {
    /**
     * True only when both items are this object, so it never matches other item types.
     */
    override fun areItemsTheSame(oldItem: DiffableItem, newItem: DiffableItem): Boolean =
        oldItem is MyGamesEmptyGamesUiModel && newItem is MyGamesEmptyGamesUiModel &&
                oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem: DiffableItem, newItem: DiffableItem): Boolean =
        oldItem == newItem
}
