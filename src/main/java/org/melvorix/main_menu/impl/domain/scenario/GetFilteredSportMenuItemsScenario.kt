/*
 * Builds the sport menu entries. It reads the betting-disabled flag, the remote config and the
 * menu config one after another. Sport items are filtered by the betting flag and then by remote
 * config, and mapped with the fast bet category. Nothing here catches errors, so any use-case
 * failure propagates.
 */
package org.melvorix.main_menu.impl.domain.scenario

import fastbet.GetFastBetCategoryUseCase

import menufilters.filterByBettingDisabled
import menufilters.filterByRemoteConfig
import menumodel.MenuItem as MainMenuItem
import menumappers.mapSportMenuItems

import org.melvorix.main_menu.impl.domain.usecases.GetMainMenuConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase

class GetFilteredSportMenuItemsScenario(
    private val getMainMenuConfigUseCase: GetMainMenuConfigUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val isBettingDisabledUseCase: IsBettingDisabledUseCase,
    private val getFastBetCategoryUseCase: GetFastBetCategoryUseCase,
) {
    suspend operator fun invoke(): List<MainMenuItem> {
        val isBettingDisabled = isBettingDisabledUseCase()
        val remoteConfig = getRemoteConfigUseCase()

        val mainMenuItems = getMainMenuConfigUseCase.invoke()

        // The sequence is lazy, so both filters run only when mapSportMenuItems consumes it.
        val filteredItemsList = mainMenuItems.getSportMenuItems()
            .asSequence()
            .let { filterByBettingDisabled(it, isBettingDisabled) }
            .filterByRemoteConfig(remoteConfig, isBettingDisabled)

        // Fetched after the filter chain is built but before mapping.
        val fastBetCategory = getFastBetCategoryUseCase.invoke()
        return mapSportMenuItems(
            filteredItemsList,
            isBettingDisabled,
            fastBetCategory,
            remoteConfig
        )
    }
}
