/*
 * Builds the single-XGames menu entries. It loads the game list and the cashback flag in parallel,
 * then reads the remote config and the betting-disabled flag. It returns an empty list when XGames
 * is off or betting is disabled. Otherwise the configured XGames items pass through the
 * remote-config filter, then the promo, cashback and favorites checks, and are mapped together
 * with the loaded games.
 */
package org.melvorix.main_menu.impl.domain.scenario

import com.melvorix.onexcore.configs.MenuItemModel
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import com.melvorix.onexuser.domain.entity.onexgame.configs.getGameId

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import menufilters.filterByRemoteConfig
import menumodel.MenuItem as MainMenuItem
import menumappers.mapSingleXGamesMenuItems

import org.melvorix.core.domain.usecases.HasCashBackUseCase
import org.melvorix.main_menu.impl.domain.usecases.GetMainMenuConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase

import remoteconfig.XGamesConfigModel
import xgames.GetOneXGamesItemScenario

class GetFilteredSingleXGamesMenuItemsScenario(
    private val getMainMenuConfigUseCase: GetMainMenuConfigUseCase,
    private val remoteConfigUseCase: GetRemoteConfigUseCase,
    private val getOneXGamesItemScenario: GetOneXGamesItemScenario,
    private val isBettingDisabledUseCase: IsBettingDisabledUseCase,
    private val hasCashBackUseCase: HasCashBackUseCase
) {

    suspend operator fun invoke(): List<MainMenuItem> = coroutineScope {
        // Both async jobs start before the enabled check. coroutineScope still waits for them on
        // the early empty return.
        val oneXGamesItemsDeferred = async { getOneXGamesItems() }
        val hasCasinoCashBackDeferred = async {
            // Any failure of the cashback check counts as no cashback, so the cashback item is
            // dropped rather than the whole menu failing.
            runCatching { hasCashBackUseCase.invoke() }.getOrDefault(false)
        }

        val remoteConfig = remoteConfigUseCase()
        val isBettingDisabled = isBettingDisabledUseCase()

        // Checked before the menu config is read, so that use case is skipped when the section is
        // hidden.
        if (!remoteConfig.getXGamesConfig().isEnabled() || isBettingDisabled) return@coroutineScope emptyList()

        val mainMenuItems = getMainMenuConfigUseCase.invoke().getOneXGamesMenuItems()

        return@coroutineScope mainMenuItems.asSequence()
            .filterByRemoteConfig(remoteConfig, false)
            .filterMenuItems(
                xGamesModel = remoteConfig.getXGamesConfig(),
                hasCashBack = hasCasinoCashBackDeferred.await()
            ).run {
                mapSingleXGamesMenuItems(
                    this,
                    false,
                    oneXGamesItemsDeferred.await()
                )
            }
    }

    /**
     * Drops the promo item without promo, the cashback item without cashback and the favorites
     * item without favorites; every other item passes.
     */
    private fun Sequence<MenuItemModel>.filterMenuItems(
        xGamesModel: XGamesConfigModel,
        hasCashBack: Boolean
    ) = this.filter { menuItem ->
        if (menuItem == MenuItemModel.ONE_X_GAMES_PROMO && !xGamesModel.hasPromo())
            false
        else if (menuItem == MenuItemModel.ONE_X_GAMES_CASHBACK && !hasCashBack)
            false
        else
            menuItem != MenuItemModel.ONE_X_GAMES_FAVORITES || xGamesModel.hasFavorites()
    }

    /**
     * Drops the lucky wheel game and unavailable games; any failure gives an empty game list.
     */
    private suspend fun getOneXGamesItems() = runCatching {
        getOneXGamesItemScenario.invoke().filter {
            getGameId(it.getGameType()) != OneXGamesType.LUCKY_WHEEL.gameId
                    && it.isAvailable()
        }
    }.getOrDefault(emptyList())
}
