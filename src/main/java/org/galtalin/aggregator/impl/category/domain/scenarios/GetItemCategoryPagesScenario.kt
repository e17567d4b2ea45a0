/*
 * Turns a page number into a 50-game window, for example page 2 gives skip 100 and limit 50. When
 * any providers are chosen, they replace the model's providers; otherwise the model is used as it
 * is. The filters are sorted, so the same set always yields the same list order.
 */
package org.galtalin.aggregator.impl.category.domain.scenarios

import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.api.navigation.AggregatorCategoryItemModel
import org.galtalin.aggregator.impl.category.data.ChosenFilters
import org.galtalin.aggregator.impl.category.domain.usecases.GetCategoriesScenario

/** A page of a category screen's games, narrowed by the chosen provider and filters. */
class GetItemCategoryPagesScenario(private val getCategoriesScenario: GetCategoriesScenario) {
    suspend operator fun invoke(model: AggregatorCategoryItemModel, chosen: ChosenFilters, page: Int): List<Game> =
        getCategoriesScenario.games(
            item = if (chosen.providers.isEmpty()) model else model.copy(providers = chosen.providers),
            skip = page * PAGE_SIZE,
            limit = PAGE_SIZE,
            filters = chosen.filters.sorted(),
        )

    companion object {
        const val PAGE_SIZE = 50
    }
}
