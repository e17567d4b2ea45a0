package model

import recycler.DiffableItem

/** A chip of the popular casino's category row: the category [id] of partition [partitionId], titled [title]. */
data class CategoryCard(val id: Long, val partitionId: Long, val title: String)

/** The popular casino's row of category chips over the rows of games. */
data class CategoriesContainerUiModel(val categories: List<CategoryCard>) : DiffableItem {
    override val key: Any get() = CategoriesContainerUiModel::class
}
