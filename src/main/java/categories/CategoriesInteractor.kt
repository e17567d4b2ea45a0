package categories

import org.galtalin.aggregator.impl.category.presentation.GetCategoriesFiltersScenario

/** The categories screen's data for the partition [partitionId] it was opened on. */
class CategoriesInteractor(
    val partitionId: Long,
    private val getCategoriesFiltersScenario: GetCategoriesFiltersScenario,
) {
    suspend fun getCategories(isForceUpdate: Boolean): GetCategoriesFiltersScenario.Categories =
        getCategoriesFiltersScenario(partitionId, isForceUpdate)
}
