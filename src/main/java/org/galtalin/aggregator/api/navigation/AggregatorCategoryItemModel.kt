package org.galtalin.aggregator.api.navigation

import java.io.Serializable

/**
 * Which games a category screen opens with: the partition, the [categories] and [providers] they
 * belong to, the [filters] they carry, or one [game]. Long.MAX_VALUE among the categories stands
 * for all of them; an empty list narrows nothing.
 */
data class AggregatorCategoryItemModel(
    val partitionId: Long = 0L,
    val categories: List<Long> = emptyList(),
    val providers: List<Long> = emptyList(),
    val filters: List<String> = emptyList(),
    val game: Long = Long.MIN_VALUE,
) : Serializable {
    /** The categories to ask for: none when all of them are meant. */
    fun requestedCategories(): List<Long> = categories.filter { it != ALL_CATEGORIES }

    companion object {
        const val ALL_CATEGORIES = Long.MAX_VALUE
    }
}
