/*
 * Starts the launcher activity under Robolectric with a chosen intent, then checks which fragment
 * fills R.id.container. One test covers the settings extra and the back navigation from it. The
 * other covers a game link that needs a signed-in user. Both read the application and its
 * component through the getters. start() idles the main looper so that work posted during setup,
 * such as fragment transactions, has run before the assertions.
 */
package org.melvorix.client1.features.appactivity

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import com.melvorix.settings.impl.presentation.MainSettingsFragment
import org.example.client.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.african_roulette.presentation.holder.AfricanRouletteFragment
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.main.MainFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader

/**
 * The launcher activity opens the settings screen that an intent names, and takes its user from
 * the application graph.
 */
@RunWith(RobolectricTestRunner::class)
class AppShellGraphTest {

    /**
     * These are getters, not stored values, so each read takes the application Robolectric holds
     * for the current test; graph casts its component to the implementation class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private val graph get() = app.applicationComponent as AppComponentImpl

    /** A session the back end knows: the start's requests run with it. */
    private fun signIn() {
        BackendServer.start()
        testing.signIn(USER_ID)
    }

    private fun start(intent: Intent) =
        Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().also {
            // Idling the main looper runs everything queued during setup before the caller reads
            // the container.
            shadowOf(Looper.getMainLooper()).idle()
        }

    @Test
    fun theSettingsExtraOpensTheSettingsScreenAndBackReturnsToTheMainScreen() {
        val controller = start(Intent(app, ApplicationActivity::class.java).putExtra("SHOW_SETTINGS", true))
        val fragments = controller.get().supportFragmentManager

        assertTrue(fragments.findFragmentById(R.id.container) is MainSettingsFragment)
        // Back goes through the dispatcher, and the looper is idled again so the pop has finished
        // before the container is checked.
        controller.get().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragments.findFragmentById(R.id.container) is MainFragment)
    }

    @Test
    fun theMainScreenSeesTheUserSignedInThroughTheAppGraph() {
        // Without a session this game link leaves the main screen showing, so sign-in must come
        // before start().
        signIn()
        val intent = Intent(app, ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.ONE_X_GAMES_GAME)
            .putExtra("PARAM_ID", OneXGamesType.AFRICAN_ROULETTE.gameId)

        val shown = start(intent).get().supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(shown is AfricanRouletteFragment)
    }

    private companion object {
        const val USER_ID = 2801L
    }
}
