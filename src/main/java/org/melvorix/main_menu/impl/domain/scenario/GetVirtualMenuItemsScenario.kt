/*
 * Builds the virtual section of the menu: nothing when betting is disabled or virtual is off in
 * remote config, otherwise one header followed by one entry per category.
 */
package org.melvorix.main_menu.impl.domain.scenario

import com.melvorix.onexcore.configs.MenuItemModel
import virtualcategories.GetCategoriesUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import menumodel.MenuItem

class GetVirtualMenuItemsScenario(
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val isBettingDisabledUseCase: IsBettingDisabledUseCase,
    private val remoteConfigUseCase: GetRemoteConfigUseCase,
) {
    suspend operator fun invoke(): List<MenuItem> {
        if (isBettingDisabledUseCase() || !remoteConfigUseCase().virtual.isEnabled()) return emptyList()

        val categories = getCategoriesUseCase()
        // Top categories come first, then the others, keeping each source's order.
        val virtualMenuItems = (categories.topCategories + categories.otherCategories).map {
            MenuItem.Category(
                menuItemModel = MenuItemModel.VIRTUAL,
                category = it,
            )
        }

        // The header is added only when the categories step was reached, so even an empty category
        // list yields a lone header.
        return listOf(MenuItem.Header(MenuItemModel.VIRTUAL)) + virtualMenuItems
    }
}
