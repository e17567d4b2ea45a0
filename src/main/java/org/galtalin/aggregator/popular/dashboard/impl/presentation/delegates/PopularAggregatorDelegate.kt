package org.galtalin.aggregator.popular.dashboard.impl.presentation.delegates

import org.galtalin.aggregator.api.navigation.AggregatorCategoryItemModel
import org.galtalin.aggregator.api.navigation.AggregatorTab
import org.galtalin.aggregator.game.impl.gamessingle.presentation.GameSingleScreen
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostScreen
import router.Router

/** Opens, from the casino's popular page, the casino's categories, one category's games and a game, on the app's [router]. */
class PopularAggregatorDelegate(private val router: Router) {
    /** The categories of [partitionId]. */
    fun openCategories(partitionId: Long) =
        router.navigateTo(AggregatorHostScreen(AggregatorTab.Categories(AggregatorCategoryItemModel(partitionId))))

    /** The games of the category [categoryId] of [partitionId]. */
    fun openCategory(partitionId: Long, categoryId: Long) =
        router.navigateTo(AggregatorHostScreen(AggregatorTab.Categories(AggregatorCategoryItemModel(partitionId, listOf(categoryId)))))

    /** The game [gameId], played on its own screen. */
    fun openGame(gameId: Long) = router.navigateTo(GameSingleScreen(gameId, false))

    /** Runs [action] for a signed-in user; a guest is sent to log in first. */
    fun runAuthorized(action: () -> Unit) = router.runAuthorized(action)
}
