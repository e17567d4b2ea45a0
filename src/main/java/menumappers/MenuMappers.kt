package menumappers

import com.melvorix.onexcore.configs.MenuItemModel
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesItem
import fastbet.FastBetCategory
import menumodel.MenuItem
import remoteconfigmodels.RemoteConfigModel

/**
 * The sports section's rows: one per entry, the fast bet opening on [fastBetCategory]; none that
 * needs betting while [isBettingDisabled] or while [remoteConfig] turns betting off.
 */
fun mapSportMenuItems(
    items: Sequence<MenuItemModel>,
    isBettingDisabled: Boolean,
    fastBetCategory: FastBetCategory,
    remoteConfig: RemoteConfigModel,
): List<MenuItem> = items
    .filterNot { it.needsBetting && (isBettingDisabled || remoteConfig.isBettingDisabled) }
    .map { if (it == MenuItemModel.FAST_BET) MenuItem.FastBet(it, fastBetCategory) else MenuItem.Simple(it) }
    .toList()

/**
 * The games section's single rows: while [items] has the in-house games' entry, one row per game
 * of [oneXGamesItems], in their order; nothing while [isBettingDisabled].
 */
fun mapSingleXGamesMenuItems(
    items: Sequence<MenuItemModel>,
    isBettingDisabled: Boolean,
    oneXGamesItems: List<OneXGamesItem>,
): List<MenuItem> =
    if (isBettingDisabled || MenuItemModel.ONE_X_GAMES !in items) emptyList()
    else oneXGamesItems.map { MenuItem.Game(MenuItemModel.ONE_X_GAMES, it) }

/** The rows of a section's entries, one row each. */
fun mapSimpleMenuItems(items: Sequence<MenuItemModel>): List<MenuItem> = items.map { MenuItem.Simple(it) }.toList()
