package org.galtalin.aggregator.impl.core.presentation

import aggregatornavigation.AggregatorNavigator
import org.galtalin.aggregator.api.navigation.AggregatorScreenType
import org.galtalin.aggregator.impl.core.navigation.AggregatorScreenModel

/** Opens the games of a category chosen on a casino screen through the casino's navigator. */
class CoreDelegate(private val aggregatorNavigator: AggregatorNavigator) {
    fun openCategory(partitionId: Long, categoryId: Long, title: String) {
        aggregatorNavigator.openAggregatorScreen(
            AggregatorScreenModel(
                title = title,
                partitionId = partitionId,
                screenType = AggregatorScreenType.AggregatorCategoryItemScreen(categoryIds = listOf(categoryId)),
            ),
        )
    }
}
