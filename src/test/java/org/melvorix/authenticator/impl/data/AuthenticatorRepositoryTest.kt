/*
 * Tests the authenticator repository, taken from the app component of a newly built activity,
 * against the back end BackendServer starts. One test registers a device with a signed-in user's
 * token and reads the operations. It checks the waiting approval's decrypted code, type, platform
 * and expiry, and the answered one's status and end time. Another expects an unknown operation
 * type to raise BadDataResponseException. The last parses socket status JSON passed straight to
 * the repository.
 */
package org.melvorix.authenticator.impl.data

import backend.BackendServer
import backend.Store
import com.melvorix.onexcore.BadDataResponseException
import kotlinx.coroutines.runBlocking
import operationtypes.AuthenticatorOperationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.authenticator.api.domain.models.SocketStatus
import org.melvorix.authenticator.impl.domain.models.NotificationStatus
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.welvavan.app.ApplicationLoader
import ostypes.OsType
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AuthenticatorRepositoryTest {

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /**
     * Each call builds and sets up a new activity, so the two repository() calls in the socket
     * test come from two activity starts.
     */
    private fun repository() = ((Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        .application as ApplicationLoader).applicationComponent as AppComponentImpl).authenticatorRepository

    @Test
    fun theWaitingOperationsComeWithTheirCodesDecryptedAndTheAnsweredOnesAsNotifications() = runBlocking {
        val repository = repository()
        // The assertions expect user 4741's data to hold exactly one waiting and one answered
        // operation; single() fails on any other count.
        val token = Store.signIn(4741).accessToken

        assertEquals("EUR", repository.register(token, "device-4741", "iPhone", "key").currency)
        val operations = repository.operations(token)

        val waiting = operations.approvals.single()
        assertEquals("615204", waiting.code)
        assertEquals(AuthenticatorOperationType.WITHDRAWAL, waiting.type)
        assertEquals(OsType.IOS, waiting.osType)
        assertEquals("", waiting.subtitle)
        // The seconds are multiplied by 1000 because Date takes milliseconds.
        assertEquals(Date(1765103600_000L), waiting.expired)
        val answered = operations.notification.single()
        assertEquals(NotificationStatus.DECLINED, answered.status)
        // a notification ends at its end time, not at the operation's expiry
        assertEquals(Date(1765001800_000L), answered.expired)
    }

    @Test
    fun anOperationOfAnUnknownTypeIsBadData() = runBlocking {
        val repository = repository()
        // runCatching keeps the failure as a value, so its type can be asserted instead of the
        // exception ending the test.
        val failure = runCatching { repository.operations(Store.signIn(4742).accessToken) }.exceptionOrNull()
        assertTrue(failure is BadDataResponseException)
    }

    @Test
    fun aSocketStatusMessageWithoutItsAccountGivesEmptyValues() {
        val status = repository().socketStatus("""{"status":"authorized"}""")
        assertEquals(SocketStatus.AUTHORIZED, status.status)
        // Without the account fields, the country comes back as an empty string and the currency
        // id as 0. A message without a status maps to UNKNOWN.
        assertEquals("" to 0, status.country to status.currencyId)
        assertEquals(SocketStatus.UNKNOWN, repository().socketStatus("{}").status)
    }
}
