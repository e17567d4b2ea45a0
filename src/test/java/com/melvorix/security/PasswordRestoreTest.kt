package com.melvorix.security

import backend.BackendServer
import backend.Store
import com.melvorix.onexcore.data.model.ServerException
import com.melvorix.onexuser.domain.models.TemporaryToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.di.user.UserComponent
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import pow.PowWrapper
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class PasswordRestoreTest {
    private lateinit var user: UserComponent

    @Before
    fun start() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        user = ((RuntimeEnvironment.getApplication() as ApplicationLoader).applicationComponent as AppComponentImpl).userComponent
    }

    private fun password() = Store.user(USER_ID)!!["password"].asString

    private fun sentCode(token: TemporaryToken): String = Store.list("user", "sentCodes").map { it.asJsonObject }
        .last { it["guid"].asString == token.guid }["code"].asString

    @Test
    fun aForgottenPasswordIsRestoredByEMailWithTheCodeSent() = runBlocking {
        val restore = user.restorePasswordRepository
        val token = restore.restorePasswordByEmail("player7136@example.org", "x7k2", "captcha-1")

        // the new password can't be set before the code is confirmed
        val early = runCatching { restore.setNewPassword("fresh2start", USER_ID, token) }.exceptionOrNull()
        assertTrue(early is ServerException)

        val confirmed = user.securityVerificationRepository.checkRestorePasswordCodeForNotAuth(sentCode(token), token)
        assertFalse(restore.checkPassword("short1"))
        assertTrue(restore.setNewPassword("fresh2start", USER_ID, confirmed.temporaryToken))

        assertEquals("fresh2start", password())
    }

    @Test
    fun theSignedInUserChangesThePasswordAfterTheCurrentOneIsChecked() = runBlocking {
        signIn(USER_ID)
        val restore = user.restorePasswordRepository
        val pow = PowWrapper("task", "answer")

        val wrong = runCatching { restore.checkCurrentPassword("not-" + password(), pow) }.exceptionOrNull()
        assertTrue(wrong is ServerException)

        val step = restore.checkCurrentPassword(password(), pow)
        assertEquals(step.temporaryToken, user.authenticatorSocketDataSource.getSocketToken())
        val outcome = restore.changePassword("better4you", USER_ID)

        assertEquals(TemporaryToken(step.temporaryToken.guid, step.temporaryToken.token, true), outcome)
        assertEquals("better4you", password())
    }

    private companion object {
        const val USER_ID = 7136L
    }
}
