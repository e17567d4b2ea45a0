/*
 * Checks the main menu in two ways. The first builds the sections straight from the main menu
 * component after sign-in and a config load, then compares each section type's items with what the
 * back end's config, remote config and account allow. The second taps the main screen's menu
 * button and reads every TextView of the menu fragment in view order. It checks section titles and
 * entries by their positions, then taps the settings row and expects MainSettingsFragment.
 */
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
import testing.waitFor
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import mainmenu.MainMenuFragment
import com.melvorix.settings.impl.presentation.MainSettingsFragment
import org.example.client.R
import org.junit.Assert.assertTrue

@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun theMainMenuShowsItsSectionsAsTheConfigTheRemoteConfigAndTheAccountAllowThem() = runBlocking {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val component = app.applicationComponent as AppComponentImpl
        signIn(USER_ID)
        // The config is loaded before the sections are read, so the first emitted map reflects it.
        component.mainMenuComponent.configRepository.loadConfig()

        // With isSingleSectionsSeparate = true, single items have their own section types, e.g.
        // CYBER under SINGLE_SPORTS; first() takes only the first map emitted.
        val sections = component.mainMenuComponent.getMenuSectionsMapScenario(isSingleSectionsSeparate = true).first()
        // A missing section reads as an empty list.
        fun models(type: MenuSectionType) = sections[type].orEmpty().map { it.menuItemModel }

        assertEquals(listOf(MenuItemModel.LIVE, MenuItemModel.LINE, MenuItemModel.FAST_BET, MenuItemModel.BET_CONSTRUCTOR), models(MenuSectionType.SPORTS))
        assertEquals(listOf(MenuItemModel.CYBER), models(MenuSectionType.SINGLE_SPORTS))
        // no casino cashback chosen and favourites off in the remote config: only the games and their promo
        assertEquals(listOf(MenuItemModel.ONE_X_GAMES, MenuItemModel.ONE_X_GAMES_PROMO), models(MenuSectionType.GAMES))
        // the lucky wheel and a game that can't be played are not listed
        val games = sections.getValue(MenuSectionType.SINGLE_GAMES).map { (it as MenuItem.Game).game.gameName }
        assertEquals(listOf("Apple Fortune", "Domino", "Crash"), games)
        // Only the first item of the virtual section is checked, and it is its header.
        assertEquals(listOf(MenuItem.Header(MenuItemModel.VIRTUAL)), sections[MenuSectionType.VIRTUAL]?.take(1))
        // one protection only (the phone): the account's level is low, so the security entry is offered
        assertEquals(listOf(MenuItemModel.SECURITY, MenuItemModel.SUPPORT, MenuItemModel.SETTINGS, MenuItemModel.REFERRAL_PROGRAM), models(MenuSectionType.OTHER))
        assertEquals(listOf(MenuItemModel.NEWS), models(MenuSectionType.SINGLE_OTHER))
        // There is no SINGLE_TOP key at all, rather than an empty list.
        assertEquals(null, sections[MenuSectionType.SINGLE_TOP])
    }

    @Test
    fun theMenuButtonOfTheMainScreenShowsTheSectionsAndARowOpensItsScreen() {
        BackendServer.start()
        signIn(MENU_USER_ID)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val activity = controller.get()
        // Read anew on each call, because the container's fragment changes.
        fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

        activity.findViewById<Button>(R.id.main_menu_button)!!.performClick()
        // The menu counts as ready only once its security entry text is present, not just once the
        // fragment is shown.
        waitFor("the menu") { current() is MainMenuFragment && texts(current()!!.requireView()).contains(app.getString(R.string.main_menu_security)) }
        val texts = texts(current()!!.requireView())
        // a title per section, then its entries: the security, support and settings under the other entries
        val other = texts.indexOf(app.getString(R.string.main_menu_section_other))
        // Compares the three texts right after the other section's title, by index.
        assertEquals(listOf(app.getString(R.string.main_menu_security), app.getString(R.string.main_menu_support), app.getString(R.string.main_menu_settings)),
            texts.subList(other + 1, other + 4))
        // the sections in the menu's order (the games and virtual sports are off in the config the app starts with)
        val titles = listOf(R.string.main_menu_section_top, R.string.main_menu_section_sports, R.string.main_menu_section_casino, R.string.main_menu_section_other)
            .map { texts.indexOf(app.getString(it)) }
        // Every title must be present (an index of -1 fails) and in ascending order; the text list
        // is printed on failure.
        assertTrue("$texts", titles.all { it >= 0 } && titles == titles.sorted())
        // The day express entry sits between the top and sports titles, so it belongs to the top
        // section.
        assertTrue("$texts", texts.indexOf(app.getString(R.string.main_menu_day_express)) in titles[0]..titles[1])

        row(current()!!.requireView(), app.getString(R.string.main_menu_settings)).performClick()
        waitFor("the settings") { current() is MainSettingsFragment }
        controller.pause().stop().destroy()
    }

    /**
     * Collects the text of every TextView below view, depth first in child order; other leaf views
     * add nothing, and the cast throws if view is not a ViewGroup.
     */
    private fun texts(view: View): List<String> = (view as ViewGroup).let { group ->
        (0 until group.childCount).flatMap { i -> group.getChildAt(i).let { if (it is TextView) listOf(it.text.toString()) else if (it is ViewGroup) texts(it) else listOf() } }
    }

    /**
     * Returns the first TextView, depth first, whose text equals text. Subtrees without it throw,
     * and runCatching turns that into a skip, so firstNotNullOf throws only when no child has the
     * text.
     */
    private fun row(view: View, text: String): View = (view as ViewGroup).let { group ->
        (0 until group.childCount).firstNotNullOf { i ->
            group.getChildAt(i).let { if (it is TextView && it.text.toString() == text) it else if (it is ViewGroup) runCatching { row(it, text) }.getOrNull() else null }
        }
    }

    private companion object {
        const val USER_ID = 7121L
        const val MENU_USER_ID = 7600L
    }
}
