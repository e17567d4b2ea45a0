/*
 * Wires the main menu's graph from the app-wide singletons and the repositories passed in,
 * exposing a single GetMenuSectionsMapScenario. The repository, the config use case, the games
 * scenario and the cashback check are lazy, so nothing touches the network or the profile until
 * the scenario is first used. The remote config, the betting switch, the fast bet's preferences,
 * the virtual categories and the security stage are built when the component is constructed. A
 * single MainMenuRepository serves both the config and the games list, so every section reads the
 * same config, which the repository loads once and then keeps for the component's life. Context is
 * used only to open the preferences file.
 */
package org.melvorix.main_menu.impl.di

import android.content.Context
import config.ConfigRepository
import fastbet.GetFastBetCategoryUseCase
import org.galtalin.aggregator.impl.category.domain.usecases.GetCategoriesScenario
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.core.domain.usecases.HasCashBackUseCase
import org.melvorix.main_menu.impl.data.MainMenuRepository
import org.melvorix.main_menu.impl.domain.scenario.GetFilteredAggregatorMenuItemsScenario
import org.melvorix.main_menu.impl.domain.scenario.GetFilteredOtherMenuItemsScenario
import org.melvorix.main_menu.impl.domain.scenario.GetFilteredSingleAggregatorMenuItemsScenario
import org.melvorix.main_menu.impl.domain.scenario.GetFilteredSingleOtherMenuItemsScenario
import org.melvorix.main_menu.impl.domain.scenario.GetFilteredSingleSportMenuItemsScenario
import org.melvorix.main_menu.impl.domain.scenario.GetFilteredSingleTopMenuItemsScenario
import org.melvorix.main_menu.impl.domain.scenario.GetFilteredSingleXGamesMenuItemsScenario
import org.melvorix.main_menu.impl.domain.scenario.GetFilteredSportMenuItemsScenario
import org.melvorix.main_menu.impl.domain.scenario.GetFilteredTopMenuItemsScenario
import org.melvorix.main_menu.impl.domain.scenario.GetFilteredXGamesMenuItemsScenario
import org.melvorix.main_menu.impl.domain.scenario.GetMenuSectionsMapScenario
import org.melvorix.main_menu.impl.domain.scenario.GetVirtualMenuItemsScenario
import org.melvorix.main_menu.impl.domain.usecases.GetMainMenuConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import repository.SecurityRepository
import securitylevel.GetSecurityLevelProtectionStageUseCase
import virtualcategories.GetCategoriesUseCase
import xgames.GetOneXGamesItemScenario

/**
 * The main menu's graph, on the app-wide singletons of [appGraph]: the menu's config and games list
 * from the back end, filtered by the remote config of [configRepository], the virtual sports'
 * categories from the casino's [getCategoriesScenario], and the account's security level from
 * [securityRepository]. [getMenuSectionsMapScenario] builds the menu's sections.
 */
class MainMenuComponent(
    context: Context,
    private val appGraph: AppGraph,
    val configRepository: ConfigRepository,
    securityRepository: SecurityRepository,
    getCategoriesScenario: GetCategoriesScenario,
) {
    /**
     * A single instance for the component; its cached config is shared by every section scenario
     * built below.
     */
    private val mainMenuRepository by lazy { MainMenuRepository(appGraph.serviceGenerator, appGraph.requestParams) }
    /**
     * Passed to each filtered section scenario, so all sections see the same config.
     */
    private val config by lazy { GetMainMenuConfigUseCase(mainMenuRepository) }
    /**
     * Built eagerly from the constructor's config repository; both the betting switch and the
     * section filters read through it.
     */
    private val remoteConfig = GetRemoteConfigUseCase(configRepository)
    /**
     * Passed to every section scenario, including the virtual one, so turning off betting filters
     * each section.
     */
    private val bettingDisabled = IsBettingDisabledUseCase(remoteConfig)
    /**
     * Shares the repository with the config but fetches the games list on each call; it is used
     * only by the two games sections.
     */
    private val oneXGames by lazy { GetOneXGamesItemScenario(mainMenuRepository) }
    /**
     * Lazy, so the profile use case is not resolved until a games section is built.
     */
    private val hasCashBack by lazy { HasCashBackUseCase(appGraph.getProfileUseCase) }
    /**
     * Opens the private preferences file named by PREFERENCES at construction; this is the only
     * use of context.
     */
    private val fastBetCategory = GetFastBetCategoryUseCase(context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE))
    /**
     * The virtual section's categories come from the casino's categories scenario, not from the
     * menu config.
     */
    private val virtualCategories = GetCategoriesUseCase(getCategoriesScenario)
    /**
     * The security stage decides whether the "other" sections keep their security entry.
     */
    private val securityStage = GetSecurityLevelProtectionStageUseCase(securityRepository)

    /** The menu's sections; one instance, which keeps the last security flag between calls. */
    val getMenuSectionsMapScenario: GetMenuSectionsMapScenario by lazy {
        // Arguments are positional. The two games scenarios take theirs in different orders, so
        // check each constructor's parameter order when editing this list.
        GetMenuSectionsMapScenario(
            GetFilteredTopMenuItemsScenario(config, remoteConfig, bettingDisabled),
            GetFilteredSingleTopMenuItemsScenario(config, remoteConfig, bettingDisabled),
            GetFilteredSportMenuItemsScenario(config, remoteConfig, bettingDisabled, fastBetCategory),
            GetFilteredSingleSportMenuItemsScenario(config, remoteConfig, bettingDisabled),
            GetFilteredAggregatorMenuItemsScenario(config, remoteConfig, bettingDisabled),
            GetFilteredSingleAggregatorMenuItemsScenario(config, remoteConfig, bettingDisabled),
            GetVirtualMenuItemsScenario(virtualCategories, bettingDisabled, remoteConfig),
            GetFilteredXGamesMenuItemsScenario(config, remoteConfig, bettingDisabled, oneXGames, hasCashBack),
            GetFilteredSingleXGamesMenuItemsScenario(config, remoteConfig, oneXGames, bettingDisabled, hasCashBack),
            GetFilteredSingleOtherMenuItemsScenario(config, remoteConfig, bettingDisabled),
            GetFilteredOtherMenuItemsScenario(config, remoteConfig, bettingDisabled),
            securityStage,
        )
    }

    /**
     * Public, so other code can open the same preferences file by name.
     */
    companion object {
        /** The main menu's settings kept on the device (the fast bet's category). */
        const val PREFERENCES = "main_menu"
    }
}
