package org.melvorix.share_app

import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader

@RunWith(RobolectricTestRunner::class)
class ShareAppLinkTest {
    @Test
    fun theSharedLinkIsOnTheDomainOfTheUsersCountryElseTheGroups() = runBlocking {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        // the start's own requests set the country from the geo answer: they end before the test sets its own
        app.appStartFeature.startupHandler.awaitStart()
        val user = (app.applicationComponent as AppComponentImpl).userComponent

        user.requestParams.setCountryId(2)
        assertEquals("https://de.example.org/apps/android", user.shareAppRepository.getAppLink().url)

        user.requestParams.setCountryId(5)
        assertEquals("https://app.example.org/downloads/android", user.shareAppRepository.getAppLink().url)
    }
}
