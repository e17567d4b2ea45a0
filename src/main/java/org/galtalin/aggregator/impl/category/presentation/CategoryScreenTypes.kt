package org.galtalin.aggregator.impl.category.presentation

import aggregatornavigation.AggregatorNavigator
import categories.AggregatorCategory
import org.galtalin.aggregator.impl.category.domain.usecases.GetCategoriesScenario
import org.galtalin.aggregator.impl.category.presentation.filters.GetFiltersDelegate
import org.galtalin.aggregator.api.navigation.AggregatorCategoryItemModel

/** What a category screen shows: its partition and categories, from the screen that opened it. */
class CategoryItemStateHolder(val model: AggregatorCategoryItemModel)

/**
 * What the categories screen of a partition shows: its categories that have games, the promoted
 * ones among them, and the filters of the partition with those chosen.
 */
class GetCategoriesFiltersScenario(
    private val filtersDelegate: GetFiltersDelegate,
    private val promotedCategoriesDelegate: GetPromotedCategoriesDelegate,
    private val getCategoriesScenario: GetCategoriesScenario,
) {
    /** A partition's categories, promoted categories and filters. */
    data class Categories(val categories: List<AggregatorCategory>, val promoted: List<AggregatorCategory>, val filters: GetFiltersDelegate.Filters)

    suspend operator fun invoke(partitionId: Long, isForceUpdate: Boolean): Categories {
        val categories = getCategoriesScenario.categories(partitionId, isForceUpdate).filter { it.gamesCount > 0 }
        return Categories(
            categories,
            promotedCategoriesDelegate.getPromoted(partitionId, categories, isForceUpdate),
            filtersDelegate.load(partitionId),
        )
    }
}

/** Closes the filters screen once its filters are applied. */
class FiltersRouter(private val navigator: AggregatorNavigator) {
    fun back() = navigator.back()
}
