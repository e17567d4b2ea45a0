package org.melvorix.favorites.impl.presentation.screen

import org.example.client.R
import remoteconfigmodels.RemoteConfigModel
import resources.ResourceManager

/** The favourites screen's tabs, in the order of their positions. */
enum class FavoritesCategory {
    FAVORITE_GAMES,
    OTHER_FAVORITES,
    TRACKED,
    VIEWED,
}

/** One tab: its [category], its [title] and whether it can be opened ([enabled]). */
data class FavoriteTab(val category: FavoritesCategory, val title: String, val enabled: Boolean)

/** The tabs that the favourites screen shows. */
data class FavoriteTabs(val tabs: List<FavoriteTab>)

/**
 * The tabs of [allCategories], one a category so that positions stay the categories' order: the
 * tracked tab's title counts [trackedItemsCount]; with betting off the betting tabs (other
 * favourites, tracked) can't be opened.
 */
fun buildFavoriteTabs(
    allCategories: List<FavoritesCategory>,
    resourceManager: ResourceManager,
    remoteConfig: RemoteConfigModel,
    trackedItemsCount: Int,
): FavoriteTabs = FavoriteTabs(
    allCategories.map { category ->
        val title = when (category) {
            FavoritesCategory.FAVORITE_GAMES -> resourceManager.getString(R.string.favorites_tab_games)
            FavoritesCategory.OTHER_FAVORITES -> resourceManager.getString(R.string.favorites_tab_other)
            FavoritesCategory.TRACKED ->
                if (trackedItemsCount > 0) resourceManager.getString(R.string.favorites_tab_tracked_count, trackedItemsCount)
                else resourceManager.getString(R.string.favorites_tab_tracked)
            FavoritesCategory.VIEWED -> resourceManager.getString(R.string.favorites_tab_viewed)
        }
        val bettingTab = category == FavoritesCategory.OTHER_FAVORITES || category == FavoritesCategory.TRACKED
        FavoriteTab(category, title, enabled = !(bettingTab && remoteConfig.isBettingDisabled))
    },
)
