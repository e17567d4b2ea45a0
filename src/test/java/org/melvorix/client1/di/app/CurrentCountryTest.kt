/*
 * Checks where the app's country comes from. A guest gets it from the geo-IP lookup, and that
 * country is used as the query for a sport game opened from an intent. A signed-in user gets it
 * from the profile. A session the back end refuses gives the default country id. The back end
 * starts before each test, and component() builds an activity so the app graph exists.
 */
package org.melvorix.client1.di.app

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.welvavan.app.ApplicationLoader
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signIn
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class CurrentCountryTest {

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    private fun component() = (Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        .application as ApplicationLoader).applicationComponent

    @Test
    fun aGuestsSportGameIsAskedForInTheCountryOfTheGeoIpLookup() {
        // The count is taken before the activity is built, so the wait ends only on a request made
        // by this test.
        val before = BackendServer.requestCount("GET", LINE_GAME)
        // a guest opens a game from a notification's intent
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("selected_game_id", 9001L).putExtra("sportId", 1L)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        // waitFor polls until the request count rises past the earlier value.
        waitFor("the game's request") { BackendServer.requestCount("GET", LINE_GAME) > before }
        // on loopback the geo-IP lookup places the device in country 1 (GB), not the default 225
        assertEquals(listOf("1"), BackendServer.lastQuery("GET", LINE_GAME)?.get("country"))
        // Queued main-thread work runs before the activity is paused, stopped and destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }

    @Test
    fun theCountryComesFromTheProfileWhenSignedIn() = runBlocking {
        val component = component()
        // a guest's country code, from the geo-IP lookup
        assertEquals("GB", component.getCurrentCountryCodeUseCase()())
        signIn(7115)
        // the signed-in user's profile names country 2 (DE)
        assertEquals(2, component.getCurrentCountryIdUseCase()())
        assertEquals("DE", component.getCurrentCountryCodeUseCase()())
        // Currency id 1 is expected for country id 2.
        assertEquals(1L, component.getCurrencyIdByCountryIdUseCase()(2))
    }

    @Test
    fun aSessionTheBackEndRefusesGivesTheDefaultCountry() = runBlocking {
        val component = component()
        // The session is saved with tokens the back end does not know, so the profile lookup is
        // refused and 225 is returned.
        component.userSessionDataSource().saveSession(7115, "unknown-token", "unknown-refresh", 0)
        assertEquals(225, component.getCurrentCountryIdUseCase()())
    }

    private companion object {
        const val LINE_GAME = "/sportsGame/v1/line/game"
    }
}
