/*
 * Walks a signed-in user from the support screen to the payment consultant screen, and checks how
 * that screen behaves before and after the device reports a network. The test starts the back end,
 * signs in, launches the activity with the support screen extra, taps the consultant row and waits
 * for the consultant fragment's view. With no network, the error view shows and the web view loads
 * nothing. Once the connection observer is started and each registered network callback is told a
 * network is available, the web view loads the consultant URL. That URL is built from the
 * backend.url system property, with the access token as a query parameter. A tap on the rules link
 * then starts a view intent, whose content is read through the content resolver.
 */
package org.melvorix.promotions.paymentconsultant

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.webkit.WebView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import java.net.URL
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.callback.impl.presentation.main.MainCallbackFragment
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.promotions.paymentconsultant.presentation.PaymentConsultantFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor
import testing.waitForValue

/** The payment consultant's page, from the support screen's row: the user's page once online, and the partner's rules document. */
@RunWith(RobolectricTestRunner::class)
class PaymentConsultantTest {
    /**
     * A getter, so each use reads the application that Robolectric holds for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun theSupportScreensConsultantRowOpensTheUsersPageOnceOnlineAndTheRulesDocument() {
        BackendServer.start()
        // The returned tokens are kept because the page URL must carry their access token.
        val tokens = signIn(5041)
        val link = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.SUPPORT)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, link).setup().get()
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.container)
        waitForValue("the support screen") { (shown() as? MainCallbackFragment)?.view }.requireViewById<View>(R.id.callback_payment_consultant).performClick()
        val page = waitForValue("the consultant's screen") { (shown() as? PaymentConsultantFragment)?.view }
        val web = page.requireViewById<WebView>(R.id.payment_consultant_web)

        // offline: the error, and no page
        waitFor("the error") { page.requireViewById<View>(R.id.payment_consultant_error).visibility == View.VISIBLE }
        assertNull(shadowOf(web).lastLoadedUrl)
        // the device comes online: the page opens under the back end's address with the user's token
        app.connectionObserver.start()
        // Every network callback registered so far hears that network 1 is available, which takes
        // the screen out of its error state.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        val url = waitForValue("the consultant's page") { shadowOf(web).lastLoadedUrl }
        assertEquals(System.getProperty("backend.url")!!.trimEnd('/') + "/consultant/payments", url.substringBefore('?'))
        // The stored token carries a "Bearer " prefix, which the URL's token parameter leaves out.
        assertEquals(tokens.accessToken.removePrefix("Bearer "), Uri.parse(url).getQueryParameter("token"))
        // This fetches the loaded URL over the network, so the back end must be serving the page.
        assertTrue(URL(url).readText().contains("Nora"))
        assertEquals(View.GONE, page.requireViewById<View>(R.id.payment_consultant_error).visibility)

        page.requireViewById<View>(R.id.payment_consultant_rules).performClick()
        val document = waitForValue("the rules document") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertTrue(app.contentResolver.openInputStream(document.data!!)!!.reader().readText().contains("General terms and rules"))
    }
}
