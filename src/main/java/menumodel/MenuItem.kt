package menumodel

import com.melvorix.onexcore.configs.MenuItemModel
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesItem
import fastbet.FastBetCategory
import uimodels.GamesCategory

/** A row of the main menu, for the entry [menuItemModel]. */
sealed class MenuItem {
    abstract val menuItemModel: MenuItemModel

    /** A section's title row. */
    data class Header(override val menuItemModel: MenuItemModel) : MenuItem()

    /** An entry that opens its screen. */
    data class Simple(override val menuItemModel: MenuItemModel) : MenuItem()

    /** A category of the virtual sports. */
    data class Category(override val menuItemModel: MenuItemModel, val category: GamesCategory.Virtual) : MenuItem()

    /** One in-house game. */
    data class Game(override val menuItemModel: MenuItemModel, val game: OneXGamesItem) : MenuItem()

    /** The fast bet, opening on the user's [category]. */
    data class FastBet(override val menuItemModel: MenuItemModel, val category: FastBetCategory) : MenuItem()
}
