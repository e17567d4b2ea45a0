package org.melvorix.app_start

import backend.BackendServer
import kotlinx.coroutines.runBlocking
import lastupdate.LastTimeUpdatedUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.welvavan.app.ApplicationLoader

@RunWith(RobolectricTestRunner::class)
class AppStartCommandsTest {

    @Test
    fun theStartKeepsTheServersClockAndTheUpdateForTheUsersCountry() {
        val app = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get().application as ApplicationLoader
        runBlocking { app.appStartFeature.startupHandler.awaitStart() }
        val commands = (app.applicationComponent as AppComponentImpl).appStartCommands

        // the build for the caller's country (1, from its address), not the newer one of another country
        val update = commands.appUpdateRepository.update()!!
        assertEquals(3, update.versionCode)
        assertTrue(update.force)
        // the stand-in runs on this machine's clock: the difference is the round trip at most
        assertTrue(LastTimeUpdatedUseCase(app.getSharedPreferences(LastTimeUpdatedUseCase.PREFERENCES, 0))() > 0)
        assertTrue(Math.abs(commands.timeStorage.diff()) < 5_000)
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
