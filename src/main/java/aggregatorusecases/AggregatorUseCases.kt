package aggregatorusecases

import favoritesdomain.FavoritesRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.api.navigation.AggregatorCategoryItemModel
import org.galtalin.aggregator.impl.category.domain.usecases.GetCategoriesScenario
import uimodels.GamesCategory

/** The games recommended to the signed-in user in a partition (all partitions for 0). */
class GetRecommendedGamesScenario(private val favoritesRepository: FavoritesRepository, private val endPoint: () -> String) {
    suspend operator fun invoke(partitionId: Long): List<Game> =
        favoritesRepository.getRecommendedGames(LIMIT, partitionId, endPoint(), false)
}

/** The categories of the partition [partitionId] as rows of the virtual sports page. */
class GetCategoriesUseCase(private val getCategoriesScenario: GetCategoriesScenario, private val partitionId: Long) {
    suspend operator fun invoke(): List<GamesCategory.Virtual> =
        getCategoriesScenario.categories(partitionId).map { GamesCategory.Virtual(it.name, it.partitionId, it.id) }
}

/** The first games of each category, loaded side by side, in the categories' order; empty rows are left out. */
class GetPopularGamesScenario(private val getCategoriesScenario: GetCategoriesScenario) {
    suspend operator fun invoke(categories: List<GamesCategory.Virtual>): Map<GamesCategory, List<Game>> = coroutineScope {
        categories.map { category ->
            async {
                category to getCategoriesScenario.games(AggregatorCategoryItemModel(category.partitionId, listOf(category.categoryId)), 0, LIMIT)
            }
        }.awaitAll().filter { it.second.isNotEmpty() }.toMap()
    }
}

private const val LIMIT = 16
