/*
 * Calls the authenticator API taken from the app component against the back end. One test checks a
 * token, registers a device, confirms it with the SMS code the back end recorded, and confirms a
 * waiting operation. The other test shows that a wrong confirmation code is refused with 400 and
 * leaves the operation waiting. Every call carries "Bearer " followed by the access token from
 * Store.signIn.
 */
package org.melvorix.client1.di.app

import approvals.ConfirmRequest
import backend.BackendServer
import backend.Store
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
import org.welvavan.app.ApplicationLoader
import registration.RegisterRequest
import registration.RegisterSendSmsRequest
import registration.RegisterVerifyRequest
import retrofit2.HttpException
import token.CheckTokenRequest

@RunWith(RobolectricTestRunner::class)
class AuthenticatorApiTest {

    @Before
    fun startBackend() {
        // Runs before each test, so every test's calls have a running back end.
        BackendServer.start()
    }

    /**
     * Each call builds a new activity and takes the API from the resulting app component.
     */
    private fun api() = (Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        .application as ApplicationLoader).applicationComponent.authenticatorApi()

    /** The code the stand-in kept as sent by SMS for [key]. */
    private fun sentCode(key: String) = Store.list("graph", "sms").map { it.asJsonObject }
        .last { it["key"].asString == key }["code"].asString

    @Test
    fun aRegisteredDeviceConfirmsAWaitingOperation() = runBlocking {
        val api = api()
        val auth = "Bearer " + Store.signIn(7114).accessToken
        assertTrue(api.checkToken(CheckTokenRequest(auth)).valid)

        // extractValue unwraps the response payload, and its currency must be "EUR".
        val check = api.registerV2(auth, RegisterRequest("device-1", "Pixel", "key")).extractValue()
        assertEquals("EUR", check.currency)
        api.registerSendSmsV2(auth, RegisterSendSmsRequest("device-1"), xMessageId = "m1").extractValue()
        // The verification code is read back from the SMS record for "device-1", which ties the
        // send step to this verify step.
        api.registerVerifyV2(auth, RegisterVerifyRequest("device-1", sentCode("device-1")))

        val waiting = api.getAllNotificationsV2(auth).extractValue().approvals.orEmpty()
        val operation = waiting.first { it.id == "op-7114-1" }
        // This code is accepted for op-7114-1, while the second test shows "000000" being refused
        // for op-7114-2.
        api.confirmV2(auth, "op-7114-1", ConfirmRequest("482913"))
        val after = api.getAllNotificationsV2(auth).extractValue()
        // After confirmation the operation has left the approvals list and appears among the
        // notifications with status 1.
        assertFalse(after.approvals.orEmpty().any { it.id == operation.id })
        assertEquals(1, after.notifications.orEmpty().single { it.id == "op-7114-1" }.status)
    }

    @Test
    fun aWrongCodeLeavesTheOperationWaiting() = runBlocking {
        val api = api()
        val auth = "Bearer " + Store.signIn(7114).accessToken
        // runCatching keeps the failure instead of throwing it. The cast to HttpException fails
        // the test if the failure is of any other type.
        val failure = runCatching { api.confirmV2(auth, "op-7114-2", ConfirmRequest("000000")) }.exceptionOrNull()
        assertEquals(400, (failure as HttpException).code())
        // The refused operation must still be listed as waiting.
        assertTrue(api.getAllNotificationsV2(auth).extractValue().approvals.orEmpty().any { it.id == "op-7114-2" })
    }
}
