/*
 * Builds the games section of the main menu. The games list and the cashback flag start loading in
 * parallel. Remote config and the betting state then decide whether the section shows at all; if
 * not, an empty list is returned. Otherwise the configured entries pass through the sequence
 * factory and a local filter, and the remaining entries are mapped together with the loaded games.
 */
package org.melvorix.main_menu.impl.domain.scenario

import remoteconfig.XGamesConfigModel as XGamesModel
import com.melvorix.onexcore.configs.MenuItemModel
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesConfigs
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesItem
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.melvorix.core.domain.usecases.HasCashBackUseCase
import org.melvorix.main_menu.impl.domain.usecases.GetMainMenuConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import xgames.GetOneXGamesItemScenario
import menusequence.MenuItemsSequenceFactory
import menumapper.MenuItemsMapper.map
import menumodel.MenuItem

class GetFilteredXGamesMenuItemsScenario(
    private val getMainMenuConfigUseCase: GetMainMenuConfigUseCase,
    private val remoteConfigUseCase: GetRemoteConfigUseCase,
    private val isBettingDisabledUseCase: IsBettingDisabledUseCase,
    private val getOneXGamesItemScenario: GetOneXGamesItemScenario,
    private val hasCashBackUseCase: HasCashBackUseCase,
) {
    suspend operator fun invoke(): List<MenuItem> = coroutineScope {
        // Both loads start before the enabled check, so on the early return the scope still waits
        // for them to finish before the empty list comes back.
        val gamesDeferred = async { getOneXGamesItems() }
        val hasCashBackDeferred = async {
            // A failing cashback check counts as no cashback, which hides the cashback entry
            // instead of failing the whole menu.
            runCatching { hasCashBackUseCase() }
                .getOrDefault(false)
        }

        val remoteConfig = remoteConfigUseCase()
        val isBettingDisabled = isBettingDisabledUseCase()

        if (!remoteConfig.xGames.isEnabled() || isBettingDisabled) return@coroutineScope emptyList()

        val mainMenuConfig = getMainMenuConfigUseCase()
        val menuItems = mainMenuConfig.getOneXGamesMenuItems().asSequence()
        val filteredMenuItems = MenuItemsSequenceFactory
            .create(
                menuItems,
                remoteConfig,
                hasUserGeo = false,
            )
            .filterMenuItems(
                xGamesModel = remoteConfig.xGames,
                hasCashBack = hasCashBackDeferred.await(),
            )

        // False is passed here because the betting-disabled case already returned an empty list
        // above.
        return@coroutineScope filteredMenuItems.map(
            isBettingDisabled = false,
            oneXGamesItemList = gamesDeferred.await(),
        )
    }

    private fun Sequence<MenuItemModel>.filterMenuItems(
        xGamesModel: XGamesModel,
        hasCashBack: Boolean,
    ) =
        filter { menuItemModel ->
            if (menuItemModel == MenuItemModel.ONE_X_GAMES_PROMO && !xGamesModel.isPromoEnabled) return@filter false
            // Each entry is kept unless it is promo, cashback or favorites and the matching flag
            // is off.
            if (menuItemModel == MenuItemModel.ONE_X_GAMES_CASHBACK && !hasCashBack) return@filter false
            if (menuItemModel == MenuItemModel.ONE_X_GAMES_FAVORITES && !xGamesModel.isFavoritesEnabled) return@filter false

            true
        }

    private suspend fun getOneXGamesItems(): List<OneXGamesItem> =
        runCatching {
            // Lucky wheel and unavailable games are dropped, and any failure yields an empty list,
            // so mapping never waits on a broken source.
            getOneXGamesItemScenario().filter {
                OneXGamesConfigs.gameIdOf(it.gameType) != OneXGamesType.LUCKY_WHEEL.gameId &&
                    it.isAvailable
            }
        }.getOrDefault(emptyList())
}
