package com.melvorix.onexuser

import backend.BackendServer
import backend.Store
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader

@RunWith(RobolectricTestRunner::class)
class SessionRenewalTest {

    @Test
    fun anExpiredSessionIsRenewedWithItsRefreshTokenAndKept() = runBlocking {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val user = ((RuntimeEnvironment.getApplication() as ApplicationLoader).applicationComponent as AppComponentImpl).userComponent
        val tokens = Store.signIn(USER_ID)
        user.session.saveSession(USER_ID, tokens.accessToken, tokens.refreshToken, tokens.expiresAt)

        assertTrue(user.sessionRepository.isExpired(tokens.expiresAt))
        assertFalse(user.sessionRepository.isExpired(tokens.expiresAt - 1))

        user.sessionRepository.saveTokens(user.tokenAuthRepository.refreshToken(user.sessionRepository.refreshToken()))

        // the old pair no longer works on the back end: the profile loads with the kept new one
        assertNotEquals(tokens.accessToken, user.session.accessToken())
        assertFalse(user.sessionRepository.isExpired(System.currentTimeMillis() / 1000))
        assertEquals(USER_ID, user.profileInteractor.getProfileInfoSuspend(force = true).id)
        user.session.clear()
        assertTrue(user.sessionRepository.isExpired(0))
    }

    private companion object {
        const val USER_ID = 4723L
    }
}
