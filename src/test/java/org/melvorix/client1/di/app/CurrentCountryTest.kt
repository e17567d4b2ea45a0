package org.melvorix.client1.di.app

import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.welvavan.app.ApplicationLoader
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class CurrentCountryTest {

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    private fun component() = (Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        .application as ApplicationLoader).applicationComponent

    @Test
    fun theCountryComesFromGeoIpForAGuestAndFromTheProfileWhenSignedIn() = runBlocking {
        val component = component()
        // a guest on loopback: the geo-IP lookup places the device in country 1 (GB)
        assertEquals(1, component.getCurrentCountryIdUseCase()())
        assertEquals("GB", component.getCurrentCountryCodeUseCase()())

        signIn(7115)
        // the signed-in user's profile names country 2 (DE)
        assertEquals(2, component.getCurrentCountryIdUseCase()())
        assertEquals("DE", component.getCurrentCountryCodeUseCase()())
        assertEquals(1L, component.getCurrencyIdByCountryIdUseCase()(2))
    }

    @Test
    fun aSessionTheBackEndRefusesGivesTheDefaultCountry() = runBlocking {
        val component = component()
        component.userSessionDataSource().saveSession(7115, "unknown-token", "unknown-refresh", 0)
        assertEquals(225, component.getCurrentCountryIdUseCase()())
    }
}
