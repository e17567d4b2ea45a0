/*
 * Returns those of a partition's categories whose ids the promoted-categories scenario gives. On a
 * forced update it first clears the repository's entry for that partition.
 */
package org.galtalin.aggregator.impl.category.presentation

import categories.AggregatorCategory
import org.galtalin.aggregator.impl.category.domain.usecases.GetPromotedCategoriesScenario
import org.galtalin.aggregator.impl.category.domain.usecases.PromotedCategoriesRepository

/** Picks the promoted ones out of a partition's categories; a refresh asks the back end again. */
class GetPromotedCategoriesDelegate(
    private val getPromotedCategoriesScenario: GetPromotedCategoriesScenario,
    private val promotedCategoriesRepository: PromotedCategoriesRepository,
) {
    suspend fun getPromoted(partitionId: Long, categories: List<AggregatorCategory>, isForceUpdate: Boolean): List<AggregatorCategory> {
        // The clear runs before the scenario is asked, so the ids it returns are fetched after the
        // clear.
        if (isForceUpdate) promotedCategoriesRepository.clear(partitionId)
        val ids = getPromotedCategoriesScenario(partitionId)
        // The result keeps the categories' order, not the ids' order. Promoted ids with no
        // matching category are dropped. Example: categories 5, 7, 9 with ids {9, 5} give 5, 9.
        return categories.filter { it.id in ids }
    }
}
