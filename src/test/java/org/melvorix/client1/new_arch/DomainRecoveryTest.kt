/*
 * Points the app at the placeholder host and checks where its requests end up. Each test rebuilds
 * the launcher activity and waits for the app start to finish before it calls a use case. The
 * method run after each test puts back the system property and the stored domain, which a test may
 * have changed. With a reachable recovery service the domain becomes the back end's address. With
 * an unreachable one, three failed requests leave the placeholder in place and show a toast.
 */
package org.melvorix.client1.new_arch

import android.content.Context
import android.os.Looper
import backend.BackendServer
import config.DomainStorage
import kotlinx.coroutines.runBlocking
import network.ServiceGenerator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.welvavan.app.ApplicationLoader

/** Requests to the app's placeholder host go to the domain that the recovery service names. */
@RunWith(RobolectricTestRunner::class)
class DomainRecoveryTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private lateinit var backendUrl: String

    @Before
    fun pointTheAppAtThePlaceholder() {
        backendUrl = BackendServer.start()
        // The stored domain and the service generator's saved base URL both start on the
        // placeholder, so a request reaches the back end only through recovery.
        DomainStorage.baseUrl = DomainStorage.PLACEHOLDER
        ServiceGenerator(app.getSharedPreferences(ServiceGenerator.PREFERENCES, Context.MODE_PRIVATE)).setBaseUrl(DomainStorage.PLACEHOLDER)
    }

    @After
    fun restore() {
        // The second test points this property at an unreachable port, so the back end's URL is
        // put back for later tests.
        System.setProperty(BackendServer.URL_PROPERTY, backendUrl)
        DomainStorage.baseUrl = DomainStorage.PLACEHOLDER
    }

    private fun component(): AppComponentImpl {
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        // the start's own requests end before the test's, so none of them is in flight in the next test
        runBlocking { app.appStartFeature.startupHandler.awaitStart() }
        return app.applicationComponent as AppComponentImpl
    }

    @Test
    fun theRecoveredDomainServesTheRequestsOfThePlaceholderHost() {
        val component = component()

        // country 1's currency, read from the country list that the recovered domain serves
        val currency = runBlocking { component.getCurrencyIdByCountryIdUseCase().invoke(1L) }

        assertEquals(2L, currency)
        // The stored domain carries no trailing slash, so the back end's URL is compared without
        // its final slash.
        assertEquals(backendUrl.trimEnd('/'), DomainStorage.baseUrl)
    }

    @Test
    fun afterFailedRecoveriesTheRequestsStayOnThePlaceholderAndTheUserIsTold() {
        // the recovery service can't be reached: nothing listens on port 9 of the loopback
        System.setProperty(BackendServer.URL_PROPERTY, "http://127.0.0.1:9/")
        val component = component()
        // Clears the toasts of the start, so the latest one comes from the failed recoveries.
        ShadowToast.reset()

        // runCatching keeps each failure as a result, so all three calls run.
        val results = List(3) { runCatching { runBlocking { component.getCurrencyIdByCountryIdUseCase().invoke(1L) } } }
        // Runs the queued main-thread work before the toast is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(results.all { it.isFailure })
        assertEquals(DomainStorage.PLACEHOLDER, DomainStorage.baseUrl)
        assertEquals(app.getString(org.example.client.R.string.domain_recovery_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun everyThirdFailedRecoveryIsTold() {
        // A preferences file of its own, so the count of failures starts fresh.
        val attempts = usecases.DomainAttemptsUseCase(app.getSharedPreferences("attempts_rule", Context.MODE_PRIVATE))
        // A counter of failures: the 3rd and 6th calls return true, and the others return false.
        assertEquals(listOf(false, false, true, false, false, true), List(6) { attempts(Exception("down")) })
    }
}
