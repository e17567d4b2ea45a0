package org.galtalin.aggregator.impl.category.presentation

import aggregatornavigation.AggregatorNavigator
import org.galtalin.aggregator.api.navigation.AggregatorCategoryItemModel

/** What a category screen shows: its partition and categories, from the screen that opened it. */
class CategoryItemStateHolder(val model: AggregatorCategoryItemModel)

/**
 * The chosen filters of the categories screen, as the category screen's hand-kept factory passes
 * them; the category screen reads its filters through its own use cases, so this holds nothing.
 */
class GetCategoriesFiltersScenario

/** Closes the filters screen once its filters are applied. */
class FiltersRouter(private val navigator: AggregatorNavigator) {
    fun back() = navigator.back()
}
