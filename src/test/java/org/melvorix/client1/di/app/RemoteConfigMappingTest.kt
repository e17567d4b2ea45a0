/*
 * Checks how the config repository from the application graph turns the back end's remote config
 * into a main config and popular-tab settings, once in normal mode and once in demo mode. Each
 * test builds the launcher activity so that the application and its component exist, then asks the
 * repository for both configs. The back end is started before every test, ahead of any activity.
 */
package org.melvorix.client1.di.app

import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.remoteconfig.domain.models.PopularTabType
import org.welvavan.app.ApplicationLoader
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigMappingTest {

    @Before
    fun startBackend() {
        // Runs before each test, so the server is up before repository() builds the activity and
        // the configs are read.
        BackendServer.start()
    }

    /**
     * Setting up the activity brings up the application, and the repository is taken from its
     * applicationComponent.
     */
    private fun repository() = (Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        .application as ApplicationLoader).applicationComponent.popularConfigRepository()

    @Test
    fun theRemoteConfigMapsToTheMainConfigAndThePopularTabs() = runBlocking {
        val repository = repository()
        val main = repository.mainConfig(demoMode = false)
        assertTrue(main.availableFastBet)
        assertTrue(main.availableSpor1KStatus)
        assertFalse(main.availableSaleBet)
        assertEquals(listOf(11L, 12L), main.sport1KImageList)

        val tabs = repository.popularTabConfig(demoMode = false)
        // xgames is switched off, casino and virtual both become the aggregator tab
        assertEquals(
            listOf(PopularTabType.TOP, PopularTabType.SPORT, PopularTabType.CYBER, PopularTabType.AGGREGATOR, PopularTabType.AGGREGATOR),
            tabs.popularTabTabsNew,
        )
        assertEquals(8, tabs.dayExpressVisibleCount)
    }

    @Test
    fun inDemoModeTheDemoConfigGoesFirst() = runBlocking {
        val repository = repository()
        // With demoMode set, the demo config's values win, so fast bet is off here while the
        // normal mode above has it on.
        assertFalse(repository.mainConfig(demoMode = true).availableFastBet)
        val tabs = repository.popularTabConfig(demoMode = true)
        assertEquals(listOf(PopularTabType.SPORT, PopularTabType.ONE_X_GAMES), tabs.popularTabTabsNew)
        assertEquals(4, tabs.dayExpressVisibleCount)
        assertTrue(tabs.takeCoefView)
    }
}
