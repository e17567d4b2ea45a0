package virtualcategories

import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.impl.category.domain.usecases.GetCategoriesScenario
import uimodels.GamesCategory

/** The virtual sports' categories: those that have games first ([topCategories]), then the rest. */
data class VirtualCategories(
    val topCategories: List<GamesCategory.Virtual>,
    val otherCategories: List<GamesCategory.Virtual>,
)

/** The virtual sports' categories, from the casino's categories of the virtual page's partition. */
class GetCategoriesUseCase(private val getCategoriesScenario: GetCategoriesScenario) {
    suspend operator fun invoke(): VirtualCategories {
        val (withGames, empty) = getCategoriesScenario.categories(PartitionType.NOT_SET.id).partition { it.gamesCount > 0 }
        return VirtualCategories(withGames.map { it.toVirtual() }, empty.map { it.toVirtual() })
    }

    private fun categories.AggregatorCategory.toVirtual() = GamesCategory.Virtual(name, partitionId, id)
}
