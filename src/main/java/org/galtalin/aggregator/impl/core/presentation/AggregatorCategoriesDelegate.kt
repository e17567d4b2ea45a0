package org.galtalin.aggregator.impl.core.presentation

import aggregatornavigation.AggregatorNavigator
import org.galtalin.aggregator.api.navigation.AggregatorScreenType
import org.galtalin.aggregator.impl.core.navigation.AggregatorScreenModel

/** Opens the games of a casino category through the casino's navigator. */
class AggregatorCategoriesDelegate(private val aggregatorNavigator: AggregatorNavigator) {

    /**
     * Opens all games of [categoryId] in [partitionId] under [title] and [subtitle]: of the
     * categories [filterIds], or, after a search ([successSearch]), the games [searchQuery] finds.
     * [partType] is the partition the row was configured for.
     */
    fun showAllGames(
        partType: Long,
        partitionId: Long,
        categoryId: Long,
        title: String,
        subtitle: String,
        successSearch: Boolean,
        filterIds: List<Long>,
        searchQuery: String,
    ) {
        aggregatorNavigator.openAggregatorScreen(
            AggregatorScreenModel(
                title = title,
                subtitle = subtitle,
                partitionId = if (partitionId != 0L) partitionId else partType,
                screenType = AggregatorScreenType.AggregatorCategoryItemScreen(categoryIds = filterIds.ifEmpty { listOf(categoryId) }),
                searchQuery = if (successSearch) searchQuery else "",
            ),
        )
    }
}
