package org.galtalin.aggregator.impl.category.domain.usecases

/** The title of a category screen: the names of its categories in the partition, joined. */
class CancelAutoBetUseCase(private val getCategoriesScenario: GetCategoriesScenario) {
    suspend operator fun invoke(partitionId: Long, categoryIds: List<Long>): String =
        getCategoriesScenario.categories(partitionId).filter { it.id in categoryIds }.joinToString { it.name }
}

/**
 * The banners of a category screen, as the screen's hand-kept factory passes them; the screen
 * shows none, so it holds nothing.
 */
class BannerScenario

/** The promoted categories, as the category screen's factory passes them; the screen shows none. */
class PromotedCategoriesScenario
