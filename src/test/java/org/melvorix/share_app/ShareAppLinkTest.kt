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
        val user = ((RuntimeEnvironment.getApplication() as ApplicationLoader).applicationComponent as AppComponentImpl).userComponent

        user.requestParams.setCountryId(2)
        assertEquals("https://de.example.org/apps/android", user.shareAppRepository.getAppLink().url)

        user.requestParams.setCountryId(5)
        assertEquals("https://app.example.org/downloads/android", user.shareAppRepository.getAppLink().url)
    }
}
