/*
 * Opens the activity on the single-game screen for game 113 and checks the game's web view. The
 * expected address is the back end's base with any trailing slash removed, then the launch path
 * and the id, so a base ending in '/' still gives one slash. Tapping close must remove the game
 * fragment from the container.
 */
package org.galtalin.aggregator

import android.content.Intent
import android.webkit.WebView
import android.widget.Button
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.galtalin.aggregator.game.impl.gamessingle.presentation.GameSingleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameSingleScreenTest {

    @Test
    fun theSingleGameLinkPlaysTheGameFromTheBackEndsLaunchAddressAndClosing() {
        val backEnd = BackendServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.AGGREGATOR_SINGLE_GAME)
            .putExtra("PARAM_ID", 113L)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get()
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.container)
        // The fragment is attached after setup, so the test waits for it before casting.
        CasinoTestSupport.idleUntil { shown() is GameSingleFragment }
        val screen = shown() as GameSingleFragment

        val web = screen.requireView().requireViewById<WebView>(R.id.game_single_web)
        assertEquals("${backEnd.trimEnd('/')}/Aggregator/Games/Launch?id=113", shadowOf(web).lastLoadedUrl)
        // the game's page runs its script
        assertTrue(web.settings.javaScriptEnabled)

        screen.requireView().requireViewById<Button>(R.id.game_single_close).performClick()
        // The wait ends once any other fragment, or none, is in the container.
        CasinoTestSupport.idleUntil { shown() !is GameSingleFragment }
        assertFalse(shown() is GameSingleFragment)
    }
}
