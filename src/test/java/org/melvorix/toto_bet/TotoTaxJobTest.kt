package org.melvorix.toto_bet

import backend.BackendServer
import backend.Store
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.signIn

/** The toto's tax status (J23), from the launcher activity through the toto graph to the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class TotoTaxJobTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun start() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        signIn(7116)
    }

    @Test
    fun theTaxOfTheProfilesCountryIsLoadedOnceForTheSameProfileAndLanguage() = runBlocking {
        val toto = app.couponFeature.component.totoBet
        val requests = Store.list("tax", "taxRequests")
        val before = requests.size()

        toto.loadAndSaveTaxStatusScenario()()
        val status = toto.getTaxStatusUseCase()().first()
        assertTrue(status.hasTax)
        assertEquals(5.0, status.taxPercent, 1e-9)
        assertEquals(7116L, status.profileId)

        toto.loadAndSaveTaxStatusScenario()()
        assertEquals(before + 1, requests.size())
        assertEquals(2, requests.last().asJsonObject["countryId"].asInt)
        // a country the back end lists no tax for
        toto.loadTaxStatusUseCase()(countryId = 1, profileId = 1002L)
        assertFalse(toto.getTaxStatusUseCase()().first().hasTax)
        assertFalse(toto.isTestModeUseCase()())
    }
}
