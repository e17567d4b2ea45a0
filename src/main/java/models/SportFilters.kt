package models

import org.melvorix.uikit_sport.sport_collection.models.SportsCollectionItem
import org.melvorix.uikit_sport.sport_collection.models.SportsCollectionType
import recycler.DiffableItem

/**
 * The popular feed's horizontal row of sports: its look, its chips or its empty state, and the key
 * its scroll position is kept under.
 */
data class SportFilters(
    val collectionType: SportsCollectionType,
    val content: Content,
    val scrollKey: String,
) : DiffableItem {
    override val key: Any get() = scrollKey

    sealed interface Content {
        data class Items(val items: List<SportsCollectionItem>) : Content
        data object Empty : Content
    }
}
