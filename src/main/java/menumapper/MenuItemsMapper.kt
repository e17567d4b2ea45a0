package menumapper

import com.melvorix.onexcore.configs.MenuItemModel
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesItem
import menumodel.MenuItem

/** Maps a section's entries to the menu's rows. */
object MenuItemsMapper {
    /**
     * One row per entry; the in-house games' entry only while [oneXGamesItemList] has games to
     * open, and no entry that needs betting while [isBettingDisabled].
     */
    fun Sequence<MenuItemModel>.map(
        isBettingDisabled: Boolean,
        oneXGamesItemList: List<OneXGamesItem>,
    ): List<MenuItem> = filterNot { isBettingDisabled && it.needsBetting }
        .filterNot { it == MenuItemModel.ONE_X_GAMES && oneXGamesItemList.isEmpty() }
        .map { MenuItem.Simple(it) }
        .toList()
}
