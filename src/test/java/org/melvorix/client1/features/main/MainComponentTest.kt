/*
 * Checks that a screen opened from the start intent is not opened a second time when the activity
 * is recreated. The first test writes an access token into the session preferences before setup,
 * so the game link is handled for a signed-in user. It opens Solitaire, recreates the activity and
 * finds the same game in the container. The second test starts from a shortcut action, counts the
 * back stack, and checks that recreation leaves the count unchanged.
 */
package org.melvorix.client1.features.main

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.data.session.UserSessionDataSource
import com.melvorix.onexuser.data.user.model.ScreenType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.remoteconfig.domain.models.ShortcutType
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The launcher activity's view model is made by MainViewModelFactory in the component that the
 * app graph's MainComponentFactory builds for the activity's router: it opens the screen the
 * intent names, and a recreated activity keeps the screens it showed and opens none again.
 */
@RunWith(RobolectricTestRunner::class)
class MainComponentTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theMainViewModelOpensTheIntentsGameAndARecreatedActivityKeepsIt() {
        // commit() writes synchronously, so the token is stored before the activity starts and
        // reads its session.
        app.getSharedPreferences(UserSessionDataSource.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString("access_token", "token-main-component").commit()
        val intent = Intent(app, ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.ONE_X_GAMES_GAME)
            .putExtra("PARAM_ID", OneXGamesType.SOLITAIRE.gameId)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = { controller.get().supportFragmentManager.findFragmentById(R.id.container) }
        assertEquals(OneXGamesType.SOLITAIRE, (shown() as GameHolderFragment).gameType)

        // recreate() replaces the activity instance, and the restored fragment manager brings back
        // the game it showed.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shown() is GameHolderFragment)
        assertEquals(OneXGamesType.SOLITAIRE, (shown() as GameHolderFragment).gameType)
    }

    @Test
    fun aRecreatedActivityStartedFromAShortcutDoesNotOpenItsScreenAgain() {
        // The shortcut is named by the intent's action, not by extras.
        val intent = Intent(app, ApplicationActivity::class.java).setAction(ShortcutType.CYBER_SPORT_SHORTCUT.actionId)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The shortcut's screen adds back-stack entries, so the count is above zero; opening it
        // again after recreation would raise the count.
        val screens = controller.get().supportFragmentManager.backStackEntryCount
        assertTrue(screens > 0)

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(screens, controller.get().supportFragmentManager.backStackEntryCount)
    }
}
