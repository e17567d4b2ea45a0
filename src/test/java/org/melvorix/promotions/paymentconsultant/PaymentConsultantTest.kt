package org.melvorix.promotions.paymentconsultant

import android.net.ConnectivityManager
import backend.BackendServer
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.promotions.paymentconsultant.presentation.PaymentConsultantViewModel.Action
import org.melvorix.promotions.paymentconsultant.presentation.PaymentConsultantViewModel.State
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor

/** The payment consultant's page, its view model made by the app graph: the page's link and the partner's rules document. */
@RunWith(RobolectricTestRunner::class)
class PaymentConsultantTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun aSignedInUsersConsultantPageOpensUnderTheBackEndsAddressWithTheirTokenAndTheRulesDocumentLandsInAFile() = runBlocking {
        BackendServer.start()
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        // the device comes online: the page opens once the connection is reported
        app.connectionObserver.start()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        val tokens = signIn(5041)
        val component = app.applicationComponent as AppComponentImpl
        val viewModel = component.paymentConsultantViewModel("consultant/payments")

        viewModel.start()
        waitFor("the consultant's page") { viewModel.observeState().value is State.WebLink }
        val page = viewModel.observeState().value as State.WebLink
        assertTrue(page.url, page.url.startsWith(System.getProperty("backend.url")!!.trimEnd('/')) && page.url.endsWith("consultant/payments"))
        assertEquals(tokens.accessToken.removePrefix("Bearer "), page.webToken)

        viewModel.onOpenInformation(app.filesDir)
        waitFor("the rules document") { (viewModel.observeActions() as SharedFlow<Action>).replayCache.any { it is Action.OpenFile } }
        val file = (viewModel.observeActions() as SharedFlow<Action>).replayCache.filterIsInstance<Action.OpenFile>().single().file
        assertTrue(file.readText().contains("General terms and rules"))
        controller.pause().stop().destroy()
        Unit
    }
}
