package org.melvorix.client1.features.appactivity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentFactory
import app.casino.screens.GameHolderFragment
import backend.BackendServer
import backend.Store
import app.casino.screens.GameScreenFactory
import com.melvorix.onexuser.data.session.UserSessionDataSource
import com.melvorix.onexuser.data.user.model.ScreenType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.african_roulette.presentation.holder.AfricanRouletteFragment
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

/**
 * The launcher activity shows the main screen first, opens the in-house game that its intent
 * names (for a logged-in user) on top of it, and the system back returns to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityNavigationTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A session the back end's stand-in knows: one it refuses would be ended by the app's first requests. */
    private fun logIn() {
        BackendServer.start()
        val tokens = Store.signIn(USER_ID)
        UserSessionDataSource(app.getSharedPreferences(UserSessionDataSource.PREFERENCES, Context.MODE_PRIVATE))
            .saveSession(USER_ID, tokens.accessToken, tokens.refreshToken, tokens.expiresAt)
    }

    private fun gameIntent(gameId: Long) = Intent(app, ApplicationActivity::class.java)
        .putExtra("OPEN_SCREEN", ScreenType.ONE_X_GAMES_GAME)
        .putExtra("PARAM_ID", gameId)

    private fun start(intent: Intent): ActivityController<ApplicationActivity> =
        Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().also {
            shadowOf(Looper.getMainLooper()).idle()
        }

    private fun ActivityController<ApplicationActivity>.shown() =
        get().supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun firstScreenIsTheMainScreen() {
        val controller = start(Intent(app, ApplicationActivity::class.java))

        assertTrue(controller.shown() is MainFragment)
        assertEquals("Client", controller.get().findViewById<TextView>(R.id.main_title)!!.text.toString())
    }

    @Test
    fun aGameIdOpensItsGameScreenAndBackReturnsToTheMainScreen() {
        logIn()
        val controller = start(gameIntent(OneXGamesType.AFRICAN_ROULETTE.gameId))

        val game = controller.shown() as AfricanRouletteFragment
        assertEquals(OneXGamesType.AFRICAN_ROULETTE, game.gameType)
        assertEquals(GameBonus.empty(), game.bonus)

        controller.get().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.shown() is MainFragment)
    }

    @Test
    fun anUnknownGameIdOrAGuestOpensNoGame() {
        assertTrue(start(gameIntent(OneXGamesType.AFRICAN_ROULETTE.gameId)).shown() is MainFragment)
        logIn()
        assertTrue(start(gameIntent(9_999L)).shown() is MainFragment)
    }

    @Test
    fun aNewIntentOnTheRunningActivityOpensItsScreen() {
        logIn()
        val controller = start(Intent(app, ApplicationActivity::class.java))
        controller.newIntent(gameIntent(OneXGamesType.SOLITAIRE.gameId))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(OneXGamesType.SOLITAIRE, (controller.shown() as GameHolderFragment).gameType)
    }

    @Test
    fun aLauncherShortcutIntentNamesItsScreen() {
        val controller = start(Intent(app, ApplicationActivity::class.java))
        val intents = controller.get().mainComponent.intentProvider()

        assertEquals(AppScreens.OneXGamesShortcut, intents.shortcutIntent(ShortcutType.ONE_X_GAMES_SHORTCUT).getShortcutScreen)
        assertEquals(AppScreens.None, intents.provideIntent().getShortcutScreen)
    }

    @Test
    fun aSharedGameScreenKeepsItsGameAndBonus() {
        val bonus = GameBonus(bonusId = 7L, bonusDescription = "Free spin", gameTypeId = 12L, count = 1L)
        val screen = GameScreenFactory.createGame(OneXGamesType.DIAMOND_SLOTS.gameId, bonus)!!
        val fragment = screen.createFragment(FragmentFactory()) as OneRowSlotsHolderFragment

        assertEquals(OneXGamesType.DIAMOND_SLOTS, fragment.gameType)
        assertEquals(bonus, fragment.bonus)
    }

    private companion object {
        const val USER_ID = 5033L
    }
}
