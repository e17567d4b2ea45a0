/*
 * Opens the account screen through the MY_ACCOUNT link for user 4721, clicks the account number in
 * its Compose tree and checks what follows. With a live session, the click opens a web fragment
 * whose URL is the service's base URL plus "/AccountNumber/Frame?token=". Fetching that URL
 * returns the user's id. Once the back end has ended the session, the click shows an unavailable
 * notice instead. accountNumber() finds the node by its text and click action, and each test
 * closes the screen at the end.
 */
package org.melvorix.feature.balance_management

import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import backend.Store
import com.melvorix.onexuser.data.user.model.ScreenType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.example.client.R
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.feature.balance_management.impl.presentation.BalanceManagementFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.welvavan.app.ApplicationLoader
import testing.FRAME
import testing.closeScreen
import testing.signIn
import testing.waitFor
import testing.waitForValue

/** The account screen's account number opens its page, signed in with a web token, from the account link. */
@RunWith(RobolectricTestRunner::class)
class AccountNumberPageTest {
    /**
     * Both getters resolve on each access from the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private val user get() = (app.applicationComponent as AppComponentImpl).userComponent

    @Before
    fun start() {
        BackendServer.start()
    }

    @Test
    fun theAccountNumberOpensItsPageOnTheCurrentHostSignedInWithAWebToken() {
        val controller = openAccountScreen()

        // Runs the node's click action directly through its semantics.
        accountNumber(controller).config[SemanticsActions.OnClick].action!!()

        val web = waitForValue("the account number's page") {
            controller.get().supportFragmentManager.findFragmentById(R.id.container) as? AggregatorHostFragment.GameWebFragment
        }
        val url = shadowOf(web.requireView() as WebView).lastLoadedUrl
        // trimEnd('/') avoids a double slash between the base URL and the path; the URL is passed
        // as the failure message.
        assertTrue(url, url.startsWith(user.serviceGenerator.baseUrl().trimEnd('/') + "/AccountNumber/Frame?token="))
        // Fetches the page over HTTP from the running back end; use closes the response after the
        // code and body are read.
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.code to it.body!!.string() }
        assertEquals(200, page.first)
        // The user id appears between tags, showing the token signed the page in as that user.
        assertTrue(page.second, page.second.contains(">$USER_ID<"))
        controller.closeScreen()
    }

    @Test
    fun aSessionEndedOnTheBackEndLeavesThePageUnavailable() {
        val controller = openAccountScreen()
        val number = accountNumber(controller)
        // The node is found before signing out, so the screen has been drawn while the session was
        // alive.
        Store.signOut(USER_ID)

        // The same click now ends in a toast instead of a web page.
        number.config[SemanticsActions.OnClick].action!!()

        waitFor("the notice") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.balance_management_account_number_unavailable) }
        controller.closeScreen()
    }

    /** Signs the user in and opens the account screen by its link. */
    private fun openAccountScreen(): ActivityController<ApplicationActivity> {
        signIn(USER_ID)
        // The OPEN_SCREEN extra makes the activity open the account screen on start.
        val link = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.MY_ACCOUNT)
        return Robolectric.buildActivity(ApplicationActivity::class.java, link).setup()
    }

    /** The account's number under the balance, once drawn. */
    private fun accountNumber(controller: ActivityController<ApplicationActivity>): SemanticsNode =
        waitForValue("the account's number", step = FRAME) {
            // Polled every FRAME; each step returns null, so the wait continues, until the
            // fragment, its ComposeView and the Compose root exist.
            val screen = controller.get().supportFragmentManager.findFragmentById(R.id.container) as? BalanceManagementFragment
            val root = ((screen?.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest) ?: return@waitForValue null
            // Merged semantics put the number's text and its click action on one node; the match
            // needs exactly one text, equal to the user id, plus a click action.
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } == listOf(USER_ID.toString()) &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null
            }
        }

    private companion object {
        const val USER_ID = 4721L
    }
}
