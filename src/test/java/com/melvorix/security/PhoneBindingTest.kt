/*
 * Checks the security verification repository's phone change and SMS code check for a signed-in
 * user on the local back end. After three wrong codes, even the right one is refused. A number of
 * no known country is refused before any pending action is recorded. startBinding opens a change
 * to a +49 number, has its code sent, and returns the temporary token whose guid ties the recorded
 * code to that action.
 */
package com.melvorix.security

import backend.BackendServer
import backend.Store
import com.melvorix.onexuser.domain.exceptions.CheckPhoneException
import com.melvorix.onexuser.domain.exceptions.TooManyRequestsException
import com.melvorix.onexuser.domain.models.TemporaryToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import pow.GetPowUseCase
import pow.PowWrapper
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class PhoneBindingTest {
    private lateinit var user: UserComponent

    @Before
    fun start() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        user = ((RuntimeEnvironment.getApplication() as ApplicationLoader).applicationComponent as AppComponentImpl).userComponent
        signIn(USER_ID)
    }

    /** The code that the stand-in "sent" for [token]'s action (its outbox; nothing is sent). */
    private fun sentCode(token: TemporaryToken): String = Store.list("user", "sentCodes").map { it.asJsonObject }
        .last { it["guid"].asString == token.guid }["code"].asString

    private suspend fun startBinding(phone: String): TemporaryToken {
        // A PoW is fetched from the back end through serviceGenerator, before changePhone needs
        // it.
        val pow = GetPowUseCase(user.serviceGenerator)()
        val change = user.securityVerificationRepository.changePhone("+49", phone, 2, pow)
        // The code has to be sent here before sentCode can find it by the token's guid.
        user.securityVerificationRepository.sendOrResendCode(change.temporaryToken, needToken = true, messageId = "")
        return change.temporaryToken
    }

    @Test
    fun afterThreeWrongCodesEvenTheRightOneIsRefused() = runBlocking {
        val token = startBinding("15123456780")
        val right = sentCode(token)
        // Each wrong check throws, and runCatching drops the error so that all three attempts are
        // counted.
        repeat(3) { runCatching { user.securityVerificationRepository.checkSmsCode("000000x", token) } }

        val refused = runCatching { user.securityVerificationRepository.checkSmsCode(right, token) }.exceptionOrNull()

        // A TooManyRequestsException, rather than a wrong-code error, shows that the lock-out
        // takes precedence over a correct code.
        assertTrue(refused is TooManyRequestsException)
    }

    @Test
    fun aNumberOfNoKnownCountryIsRefusedBeforeAnyChange() = runBlocking {
        // The pendingActions size is taken before the call, to show that the refused change
        // records nothing.
        val before = Store.list("user", "pendingActions").size()

        val error = runCatching { user.securityVerificationRepository.changePhone("+7", "9001234567", 0, PowWrapper("t", "a")) }
            .exceptionOrNull()

        assertTrue(error is CheckPhoneException)
        assertEquals(before, Store.list("user", "pendingActions").size())
        // an existing country's number passes the check
        assertEquals("DE", user.securityVerificationRepository.validatePhoneNumber("+49 151 2345").countryCode)
    }

    private companion object {
        const val USER_ID = 7135L
    }
}
