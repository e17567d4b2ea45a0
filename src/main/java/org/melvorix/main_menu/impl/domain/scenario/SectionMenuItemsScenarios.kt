package org.melvorix.main_menu.impl.domain.scenario

import com.melvorix.onexcore.configs.MenuItemModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import menufilters.filterByRemoteConfig
import menumappers.mapSimpleMenuItems
import menumodel.MenuItem
import org.melvorix.main_menu.impl.data.MainMenuConfig
import org.melvorix.main_menu.impl.domain.usecases.GetMainMenuConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase

/**
 * The rows of one section of the main menu: the config's entries that [section] picks, as far as
 * the remote config and the betting switch let the menu show them.
 */
open class FilteredSectionMenuItems(
    private val getMainMenuConfigUseCase: GetMainMenuConfigUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val isBettingDisabledUseCase: IsBettingDisabledUseCase,
    private val section: (MainMenuConfig) -> List<MenuItemModel>,
) {
    protected suspend fun items(): Sequence<MenuItemModel> =
        section(getMainMenuConfigUseCase()).asSequence()
            .filterByRemoteConfig(getRemoteConfigUseCase(), isBettingDisabledUseCase())

    open suspend operator fun invoke(): List<MenuItem> = mapSimpleMenuItems(items())
}

/** The top section's entries. */
class GetFilteredTopMenuItemsScenario(
    config: GetMainMenuConfigUseCase, remoteConfig: GetRemoteConfigUseCase, bettingDisabled: IsBettingDisabledUseCase,
) : FilteredSectionMenuItems(config, remoteConfig, bettingDisabled, MainMenuConfig::getTopMenuItems)

/** The top section's single entries. */
class GetFilteredSingleTopMenuItemsScenario(
    config: GetMainMenuConfigUseCase, remoteConfig: GetRemoteConfigUseCase, bettingDisabled: IsBettingDisabledUseCase,
) : FilteredSectionMenuItems(config, remoteConfig, bettingDisabled, MainMenuConfig::getSingleTopMenuItems)

/** The sports section's single entries. */
class GetFilteredSingleSportMenuItemsScenario(
    config: GetMainMenuConfigUseCase, remoteConfig: GetRemoteConfigUseCase, bettingDisabled: IsBettingDisabledUseCase,
) : FilteredSectionMenuItems(config, remoteConfig, bettingDisabled, MainMenuConfig::getSingleSportMenuItems)

/** The casino section's entries. */
class GetFilteredAggregatorMenuItemsScenario(
    config: GetMainMenuConfigUseCase, remoteConfig: GetRemoteConfigUseCase, bettingDisabled: IsBettingDisabledUseCase,
) : FilteredSectionMenuItems(config, remoteConfig, bettingDisabled, MainMenuConfig::getAggregatorMenuItems)

/** The casino section's single entries. */
class GetFilteredSingleAggregatorMenuItemsScenario(
    config: GetMainMenuConfigUseCase, remoteConfig: GetRemoteConfigUseCase, bettingDisabled: IsBettingDisabledUseCase,
) : FilteredSectionMenuItems(config, remoteConfig, bettingDisabled, MainMenuConfig::getSingleAggregatorMenuItems)

/**
 * The rows of the "other" section ([section] picks its regular or single entries): the security
 * entry only while [securityItemAdded]'s last flag says the account's protection is not high; a
 * new list with each new flag.
 */
open class FilteredOtherMenuItems(
    config: GetMainMenuConfigUseCase,
    remoteConfig: GetRemoteConfigUseCase,
    bettingDisabled: IsBettingDisabledUseCase,
    section: (MainMenuConfig) -> List<MenuItemModel>,
) : FilteredSectionMenuItems(config, remoteConfig, bettingDisabled, section) {
    operator fun invoke(securityItemAdded: Flow<Boolean>): Flow<List<MenuItem>> = securityItemAdded.map { added ->
        mapSimpleMenuItems(items().filter { added || it != MenuItemModel.SECURITY })
    }
}

/** The "other" section's entries. */
class GetFilteredOtherMenuItemsScenario(
    config: GetMainMenuConfigUseCase, remoteConfig: GetRemoteConfigUseCase, bettingDisabled: IsBettingDisabledUseCase,
) : FilteredOtherMenuItems(config, remoteConfig, bettingDisabled, MainMenuConfig::getOtherMenuItems)

/** The "other" section's single entries. */
class GetFilteredSingleOtherMenuItemsScenario(
    config: GetMainMenuConfigUseCase, remoteConfig: GetRemoteConfigUseCase, bettingDisabled: IsBettingDisabledUseCase,
) : FilteredOtherMenuItems(config, remoteConfig, bettingDisabled, MainMenuConfig::getSingleOtherMenuItems)
