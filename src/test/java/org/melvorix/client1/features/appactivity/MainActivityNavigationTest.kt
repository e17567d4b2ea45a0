/*
 * Drives the launcher activity with one intent after another and checks, by the fragment in
 * R.id.container, which screen each intent opens. start() builds and sets up the activity and
 * idles the main looper, and shown() reads the container. gameIntent, link and extras build the
 * intents: either an OPEN_SCREEN type with extras, or extras alone. Tests that need a user call
 * logIn, which starts the back end before signing in. Each newIntent on a running controller is
 * followed by an idle, so the named screen is in place before the check.
 */
package org.melvorix.client1.features.appactivity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.casino.screens.GameHolderFragment
import backend.BackendServer
import app.casino.screens.GameScreenFactory
import com.melvorix.onexuser.data.user.model.ScreenType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.melvorix.african_roulette.presentation.holder.AfricanRouletteFragment
import org.melvorix.auth.impl.presentation.AuthFragment
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.cyber.section.impl.feed.presentation.CyberChampsFeedFragment
import org.melvorix.favorites.impl.presentation.screen.FavoriteFragment
import org.melvorix.feature.balance_management.impl.presentation.BalanceManagementFragment
import org.melvorix.games_section.feature.bonuses.presentation.fragments.GamesBonusesFragment
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexFragment
import org.melvorix.renbeno.classic.impl.presentation.RenbeNoClassicFragment
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.client1.features.main.getShortcutScreen
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.one_row_slots.presentation.holder.OneRowSlotsHolderFragment
import org.melvorix.remoteconfig.domain.models.ShortcutType
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import testing.signIn

/**
 * The launcher activity shows the main screen first, opens the in-house game that its intent
 * names (for a logged-in user) on top of it, and the system back returns to the main screen; the
 * other screens that links name open the same way.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityNavigationTest {

    /**
     * A getter, so each use takes the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A session the back end's stand-in knows: one it refuses would be ended by the app's first requests. */
    private fun logIn(userId: Long = USER_ID) {
        BackendServer.start()
        signIn(userId)
    }

    /**
     * Names the in-house game screen by type and passes the game id in PARAM_ID; whether the game
     * opens depends on the id and on whether a user is signed in.
     */
    private fun gameIntent(gameId: Long) = Intent(app, ApplicationActivity::class.java)
        .putExtra("OPEN_SCREEN", ScreenType.ONE_X_GAMES_GAME)
        .putExtra("PARAM_ID", gameId)

    private fun start(intent: Intent): ActivityController<ApplicationActivity> =
        Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().also {
            shadowOf(Looper.getMainLooper()).idle()
        }

    /**
     * Returns null when the container is empty; callers cast it, compare it or use !!.
     */
    private fun ActivityController<ApplicationActivity>.shown() =
        get().supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun firstScreenIsTheMainScreen() {
        val controller = start(Intent(app, ApplicationActivity::class.java))

        assertTrue(controller.shown() is MainFragment)
        // The !! fails the test if the main screen has no main_title view.
        assertEquals("Client", controller.get().findViewById<TextView>(R.id.main_title)!!.text.toString())
    }

    @Test
    fun aGameIdOpensItsGameScreenAndBackReturnsToTheMainScreen() {
        logIn()
        val controller = start(gameIntent(OneXGamesType.AFRICAN_ROULETTE.gameId))

        val game = controller.shown() as AfricanRouletteFragment
        assertEquals(OneXGamesType.AFRICAN_ROULETTE, game.gameType)
        // A game opened from a link carries no bonus, so the fragment holds GameBonus.empty().
        assertEquals(GameBonus.empty(), game.bonus)

        // System back pops the game, and the idle lets the pop finish before the container is
        // read.
        controller.get().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.shown() is MainFragment)
    }

    @Test
    fun anUnknownGameIdOrAGuestOpensNoGame() {
        // Nobody is signed in yet, so the known African roulette id is refused for a guest; after
        // logIn, the unknown id 9_999 also leaves the main screen.
        assertTrue(start(gameIntent(OneXGamesType.AFRICAN_ROULETTE.gameId)).shown() is MainFragment)
        logIn()
        assertTrue(start(gameIntent(9_999L)).shown() is MainFragment)
    }

    @Test
    fun aNewIntentOnTheRunningActivityOpensItsScreen() {
        logIn()
        val controller = start(Intent(app, ApplicationActivity::class.java))
        // The activity is already running, so the link arrives through newIntent instead of a new
        // start.
        controller.newIntent(gameIntent(OneXGamesType.SOLITAIRE.gameId))
        shadowOf(Looper.getMainLooper()).idle()

        // Solitaire opens in GameHolderFragment, while African roulette above has its own fragment
        // class.
        assertEquals(OneXGamesType.SOLITAIRE, (controller.shown() as GameHolderFragment).gameType)
    }

    @Test
    fun aLauncherShortcutIntentNamesItsScreen() {
        val controller = start(Intent(app, ApplicationActivity::class.java))
        // The intent provider comes from the activity's main component; getShortcutScreen reads
        // the screen an intent names, and a plain provided intent names none.
        val intents = controller.get().mainComponent.intentProvider()

        assertEquals(AppScreens.OneXGamesShortcut, intents.shortcutIntent(ShortcutType.ONE_X_GAMES_SHORTCUT).getShortcutScreen)
        assertEquals(AppScreens.None, intents.provideIntent().getShortcutScreen)
    }

    @Test
    fun aSharedGameScreenKeepsItsGameAndBonus() {
        val bonus = GameBonus(bonusId = 7L, bonusDescription = "Free spin", gameTypeId = 12L, count = 1L)
        // createGame takes a game id and a bonus and may return null, which the !! rejects;
        // createFragment with a plain FragmentFactory shows that both values reach the fragment.
        val screen = GameScreenFactory.createGame(OneXGamesType.DIAMOND_SLOTS.gameId, bonus)!!
        val fragment = screen.createFragment(FragmentFactory()) as OneRowSlotsHolderFragment

        assertEquals(OneXGamesType.DIAMOND_SLOTS, fragment.gameType)
        assertEquals(bonus, fragment.bonus)
    }

    /**
     * Puts the screen type and any extra pairs into one intent; bundleOf stores each value by its
     * own type, so 3L goes in as a Long and true as a Boolean.
     */
    private fun link(type: ScreenType, vararg extras: Pair<String, Any>) =
        Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", type).putExtras(bundleOf(*extras))

    /**
     * Extras with no OPEN_SCREEN, for links the activity recognises by a key of their own.
     */
    private fun extras(vararg extras: Pair<String, Any>) = Intent(app, ApplicationActivity::class.java).putExtras(bundleOf(*extras))

    @Test
    fun eachLinkOpensTheScreenItNamesAndTheLoginIsForGuestsOnly() {
        // The guest part needs the server but no sign-in.
        BackendServer.start()
        val guest = start(Intent(app, ApplicationActivity::class.java))
        // For a guest, MY_ACCOUNT leaves the main screen while LOGIN opens the auth screen; the
        // signed-in part below expects the reverse for LOGIN.
        for ((intent, shown) in listOf(link(ScreenType.MY_ACCOUNT) to MainFragment::class, link(ScreenType.LOGIN) to AuthFragment::class)) {
            guest.newIntent(intent)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(shown, guest.shown()!!::class)
        }
        // The guest activity is closed before the signed-in part starts an activity of its own.
        guest.pause().stop().destroy()

        // A user of its own for the links, apart from USER_ID, which the game tests use.
        logIn(LINKS_USER_ID)
        // Predicates rather than classes, because some links accept either of two fragment types
        // and others need a check on the fragment itself.
        val web: (Fragment?) -> Boolean = { it is AggregatorHostFragment.GameWebFragment }
        val sportGame: (Fragment?) -> Boolean = { it is EvdeDexFragment || it is RenbeNoClassicFragment }
        // as? turns any fragment that is not an AggregatorHostFragment into null, which counts as
        // false.
        val virtual: (Fragment?) -> Boolean = { (it as? AggregatorHostFragment)?.isVirtual() == true }
        val main: (Fragment?) -> Boolean = { it is MainFragment }
        val controller = start(Intent(app, ApplicationActivity::class.java))
        // each opens over the one before; the games' menu, groups and shortcut go back to the main screen, which shows them
        listOf(
            "login (signed in)" to (link(ScreenType.LOGIN) to main),
            "account" to (link(ScreenType.MY_ACCOUNT) to { it: Fragment? -> it is BalanceManagementFragment }),
            "bonuses" to (link(ScreenType.BONUSES) to { it: Fragment? -> it is GamesBonusesFragment }),
            "pay systems" to (link(ScreenType.PAY_SYSTEMS) to { it: Fragment? -> it is BalanceManagementFragment }),
            "favourites" to (extras("SHOW_FAVORITES" to true) to { it: Fragment? -> it is FavoriteFragment }),
            "payment" to (extras("OPEN_PAYMENT" to true) to { it: Fragment? -> it is BalanceManagementFragment }),
            "games menu" to (link(ScreenType.ONE_X_GAMES_MENU) to main),
            "games' favourites" to (link(ScreenType.ONE_X_GAMES_FAVORITES) to { it: Fragment? -> it is FavoriteFragment }),
            "web link" to (extras("link_start_key" to true, "link_start_url" to URL) to web),
            "games group" to (link(ScreenType.GAMES_GROUP, "PARAM_ID" to 3L) to main),
            "pay system's page" to (link(ScreenType.PAY_SYSTEM_REDIRECTION, "PARAM_URL" to URL) to web),
            "info page" to (link(ScreenType.INFO_WEB, "PARAM_URL" to URL) to web),
            "promo page" to (link(ScreenType.PROMO_WEB, "PARAM_URL" to URL) to web),
            "casino promo page" to (link(ScreenType.PROMO_WEB_AGGREGATOR, "PARAM_URL" to URL) to web),
            "line game" to (link(ScreenType.LINE_GAME, "PARAM_ID" to 9001L, "SPORT_ID" to 1L) to sportGame),
            "selected game" to (extras("selected_game_id" to 9001L, "sportId" to 1L) to sportGame),
            "cyber discipline" to (link(ScreenType.CYBER_DISCIPLINE, "CYBER_TYPE" to CyberGamesPage.Virtual.id, "SPORT_ID" to 40L)
                to { it: Fragment? -> it is CyberChampsFeedFragment }),
            "cyber sport's live" to (link(ScreenType.LIVE_SPORT, "IS_CYBER" to true, "subSportId" to 40L) to { it: Fragment? -> it is CyberChampsFeedFragment }),
            "virtual sports" to (link(ScreenType.AGGREGATOR_VIRTUAL) to virtual),
            "my virtual" to (link(ScreenType.VIRTUAL_MY_VIRTUAL) to virtual),
            "virtual categories" to (link(ScreenType.VIRTUAL_CATEGORIES) to { it: Fragment? -> it is AggregatorHostFragment }),
            "games shortcut" to (controller.get().mainComponent.intentProvider().shortcutIntent(ShortcutType.ONE_X_GAMES_SHORTCUT) to main),
        ).forEach { (name, link) ->
            controller.newIntent(link.first)
            // Each link is idled through before its check, so the screen is read only after the
            // transaction the link started has run.
            shadowOf(Looper.getMainLooper()).idle()
            // The message names the entry and the fragment shown, so a failure says which link
            // broke.
            assertTrue("$name: ${controller.shown()}", link.second(controller.shown()))
        }
        // Advancing the clock by 100 ms runs main-looper work posted with that much delay before
        // the activity is torn down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }

    private companion object {
        /**
         * Each test signs in as one of these two users.
         */
        const val LINKS_USER_ID = 7150L
        const val URL = "https://example.org/page"

        const val USER_ID = 5033L
    }
}
