/*
 * Checks that the app's start loads the remote config and that, when the saved base URL points at
 * a closed port, a second start still finishes and the config keeps its earlier values. The back
 * end is started once for the class, because building the activity already starts the app.
 * awaitStart suspends until the startup handler is done, then builds a GetRemoteConfigUseCase over
 * the main menu component's config repository.
 */
package org.melvorix.client1.di.app

import android.content.Context
import backend.BackendServer
import backend.Store
import config.ConfigRepository
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import network.ServiceGenerator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.welvavan.app.ApplicationLoader

@RunWith(RobolectricTestRunner::class)
class AppStartRemoteConfigTest {

    /**
     * Builds and sets up the launcher activity, then takes the application from it.
     */
    private fun start(): ApplicationLoader =
        Robolectric.buildActivity(ApplicationActivity::class.java).setup().get().application as ApplicationLoader

    /** Waits until the app's start has run its commands; the config the app runs with then. */
    private fun awaitStart(app: ApplicationLoader): GetRemoteConfigUseCase {
        runBlocking { app.appStartFeature.startupHandler.awaitStart() }
        // Each invocation of the returned use case reads the config from that repository.
        return GetRemoteConfigUseCase((app.applicationComponent as AppComponentImpl).mainMenuComponent.configRepository)
    }

    @Test
    fun theAppsStartLoadsTheRemoteConfig() {
        val app = start()
        val config = awaitStart(app)()
        // kept for later starts too
        assertTrue(app.getSharedPreferences(ConfigRepository.PREFERENCES, Context.MODE_PRIVATE).all.isNotEmpty())
        // The served value is read from the back end's own store, so the app's true can be traced
        // to what the back end serves.
        val served = Store.data("core").getAsJsonObject("config")
        assertTrue(served["hasDailyTasks"].asBoolean)
        assertTrue(config.hasDailyTasks)
        assertTrue(config.isGameLaunchEnabled)
        assertTrue(config.virtual.isEnabled())
    }

    @Test
    fun whenTheBackEndCantBeReachedTheStartGoesOnWithTheKeptConfig() = runBlocking {
        val app = start()
        val getConfig = awaitStart(app)
        // ServerSocket(0) binds a free port and use closes the socket again, leaving a port that
        // nothing listens on.
        val closedPort = ServerSocket(0).use { it.localPort }
        // commit writes synchronously, so the unreachable base URL is saved before start runs
        // again.
        app.getSharedPreferences(ServiceGenerator.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(ServiceGenerator.KEY_BASE_URL, "http://127.0.0.1:$closedPort/").commit()

        app.appStartFeature.startupHandler.start()

        // Both values must match those loaded during the first start.
        assertTrue(getConfig().hasDailyTasks)
        assertFalse(getConfig().isBettingDisabled)
    }

    companion object {
        /** The back end is up before the app is made, so the app's own start reaches it. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start()
        }
    }
}
