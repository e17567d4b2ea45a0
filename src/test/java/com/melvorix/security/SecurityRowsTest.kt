/*
 * Drives the settings' security rows through the settings screen opened by its link, using
 * Robolectric's shadows to catch the dialogs and toasts the rows show. Before each test, the back
 * end starts, the user signs in, and any secret answers stored for that user are removed so the
 * answer checks start from none. After each test, the activity opened by open() is closed. Results
 * are read back from the back end's Store records, filtered by USER_ID.
 */
package com.melvorix.security

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import backend.BackendServer
import backend.Store
import backend.Json
import com.melvorix.onexuser.data.session.UserSessionDataSource
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testing.TALL_PHONE
import testing.closeScreen
import testing.settingsLink
import testing.settingsTabs
import testing.signIn
import testing.tapRow
import testing.waitFor
import testing.waitForValue

/** The settings' security rows of a signed-in user: the secret question and the log-out on the other devices. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_PHONE)
class SecurityRowsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * These are the user's secret answer records on the back end.
     */
    private fun answers() = Store.objects("user", "secretAnswers").filter { it["userId"].asLong == USER_ID }

    private fun sessions() = Store.objects("user", "sessions").filter { it["userId"].asLong == USER_ID }

    private lateinit var controller: ActivityController<ApplicationActivity>

    /** The settings, opened by their link. */
    private fun open(): ApplicationActivity {
        controller = Robolectric.buildActivity(ApplicationActivity::class.java, settingsLink()).setup()
        return controller.get()
    }

    @After
    fun close() = controller.closeScreen()

    @Before
    fun start() {
        BackendServer.start()
        signIn(USER_ID)
        // Clears earlier answers for USER_ID so that answers() begins empty, which the
        // blank-answer check relies on.
        Store.list("user", "secretAnswers").removeAll { it.asJsonObject["userId"].asLong == USER_ID }
    }

    @Test
    fun theSecretQuestionIsSetWithItsAnswerAndABlankAnswerIsRefused() {
        val tabs = settingsTabs(open())

        // a blank answer: the back end refuses it
        tabs.tapRow(app.getString(R.string.settings_tabs_secret_question))
        // Confirms without picking a question or typing an answer.
        questionDialog(null).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.settings_tabs_failed, "Empty answer") }
        assertEquals(emptyList<Any>(), answers())

        // the second question, answered
        val refused = ShadowAlertDialog.getLatestAlertDialog()
        tabs.tapRow(app.getString(R.string.settings_tabs_secret_question))
        val dialog = questionDialog(refused)
        // List position 1 is stored as questionId 2, as asserted below.
        shadowOf(dialog).clickOnItem(1)
        // The answer field is the first EditText found in the dialog's window.
        editText(dialog.window!!.decorView)!!.setText("Rex")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor("the answer kept") { answers().singleOrNull()?.get("answer")?.asString == "Rex" }
        assertEquals(2, answers().single()["questionId"].asInt)
        waitFor("the notice") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.settings_tabs_secret_question_set) }
    }

    @Test
    fun theOtherDevicesAreLoggedOut() {
        // Adds two extra session records, one with authenticator true; both must be gone after the
        // reset.
        Store.list("user", "sessions").add(Json.obj("userId" to USER_ID, "id" to "s-tablet", "device" to "Tablet", "authenticator" to false))
        Store.list("user", "sessions").add(Json.obj("userId" to USER_ID, "id" to "s-keys", "device" to "Keys", "authenticator" to true))
        // Creates a second token pair for the same user, which acts as another device's pair.
        val other = Store.signIn(USER_ID)
        val tabs = settingsTabs(open())

        tabs.tapRow(app.getString(R.string.settings_tabs_reset_sessions))

        // Every session record of the user must be removed.
        waitFor("the sessions closed") { sessions().isEmpty() }
        waitFor("the notice") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.settings_tabs_sessions_reset) }
        // the other device's pair is refused; this device stays signed in
        assertNull(Store.userByToken(other.accessToken))
        assertNull(Store.refresh(other.refreshToken))
        // This device's token, read from the app's session preferences opened with mode 0
        // (MODE_PRIVATE), must still be accepted.
        assertNotNull(Store.userByToken(UserSessionDataSource(app.getSharedPreferences(UserSessionDataSource.PREFERENCES, 0)).accessToken()))
    }

    /** The secret question's dialog shown after [before], with the back end's questions. */
    private fun questionDialog(before: AlertDialog?): AlertDialog = waitForValue("the secret questions") {
        // Takes only a dialog that differs from before, is showing, and lists two questions.
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it !== before && it.isShowing && it.listView?.count == 2 }
    }

    /**
     * Returns the view itself if it is an EditText; otherwise it returns the first EditText among
     * its descendants in child order, or null.
     */
    private fun editText(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull(::editText)

    private companion object {
        const val USER_ID = 3811L
    }
}
