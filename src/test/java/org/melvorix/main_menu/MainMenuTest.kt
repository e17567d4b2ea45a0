package org.melvorix.main_menu

import backend.BackendServer
import com.melvorix.onexcore.configs.MenuItemModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import menumodel.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.main_menu.api.domain.models.MenuSectionType
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun theMainMenuShowsItsSectionsAsTheConfigTheRemoteConfigAndTheAccountAllowThem() = runBlocking {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val component = app.applicationComponent as AppComponentImpl
        signIn(USER_ID)
        component.mainMenuComponent.configRepository.loadConfig()

        val sections = component.mainMenuComponent.getMenuSectionsMapScenario(isSingleSectionsSeparate = true).first()
        fun models(type: MenuSectionType) = sections[type].orEmpty().map { it.menuItemModel }

        assertEquals(listOf(MenuItemModel.LIVE, MenuItemModel.LINE, MenuItemModel.FAST_BET), models(MenuSectionType.SPORTS))
        assertEquals(listOf(MenuItemModel.CYBER), models(MenuSectionType.SINGLE_SPORTS))
        // no casino cashback chosen and favourites off in the remote config: only the games and their promo
        assertEquals(listOf(MenuItemModel.ONE_X_GAMES, MenuItemModel.ONE_X_GAMES_PROMO), models(MenuSectionType.GAMES))
        // the lucky wheel and a game that can't be played are not listed
        val games = sections.getValue(MenuSectionType.SINGLE_GAMES).map { (it as MenuItem.Game).game.gameName }
        assertEquals(listOf("Apple Fortune", "Domino", "Crash"), games)
        assertEquals(listOf(MenuItem.Header(MenuItemModel.VIRTUAL)), sections[MenuSectionType.VIRTUAL]?.take(1))
        // one protection only (the phone): the account's level is low, so the security entry is offered
        assertEquals(listOf(MenuItemModel.SECURITY, MenuItemModel.SUPPORT, MenuItemModel.SETTINGS), models(MenuSectionType.OTHER))
        assertEquals(listOf(MenuItemModel.NEWS), models(MenuSectionType.SINGLE_OTHER))
        assertEquals(null, sections[MenuSectionType.SINGLE_TOP])
    }

    private companion object {
        const val USER_ID = 7121L
    }
}
