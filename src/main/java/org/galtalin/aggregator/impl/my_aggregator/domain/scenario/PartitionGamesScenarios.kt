package org.galtalin.aggregator.impl.my_aggregator.domain.scenario

import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.api.navigation.AggregatorCategoryItemModel
import org.galtalin.aggregator.impl.category.domain.usecases.GetCategoriesScenario

/** The first [LIMIT] live casino games of the categories given by id. */
class AggregatorGamesScenario(private val getCategoriesScenario: GetCategoriesScenario) {
    suspend operator fun invoke(categoryIds: List<String>): List<Game> =
        getCategoriesScenario.games(AggregatorCategoryItemModel(PartitionType.LIVE_AGGREGATOR.id, categoryIds.map(String::toLong)), 0, LIMIT)
}

/** The first [LIMIT] slots of the categories given by id. */
class SlotsGamesScenario(private val getCategoriesScenario: GetCategoriesScenario) {
    suspend operator fun invoke(categoryIds: List<String>): List<Game> =
        getCategoriesScenario.games(AggregatorCategoryItemModel(PartitionType.SLOTS.id, categoryIds.map(String::toLong)), 0, LIMIT)
}

/** The most games a row of the user's casino page shows. */
internal const val LIMIT = 16
