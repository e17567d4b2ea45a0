/*
 * Checks password restore and password change against the local back end. From the login screen, a
 * code is sent to the account's e-mail. A wrong code is refused and the password stays unchanged,
 * while the right code sets a new password that the user then signs in with. For a signed-in user,
 * the repository checks the current password and then changes it. Store is read directly to see
 * the stored password and the codes the back end recorded. Before each test, the back end and an
 * activity are started, and the user component is taken from the app.
 */
package com.melvorix.security

import android.content.Intent
import androidx.core.view.isVisible
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import login.AuthLoginFragment
import login.RestorePasswordFragment
import org.example.client.R
import org.melvorix.auth.impl.presentation.AuthFragment
import testing.closeScreen
import testing.waitFor
import testing.waitForValue
import backend.Store
import com.melvorix.onexcore.data.model.ServerException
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

    /**
     * Reads the stored password straight from the back end's user record; the !! fails if USER_ID
     * has no record.
     */
    private fun password() = Store.user(USER_ID)!!["password"].asString

    /** The last code that the back end sent to [email]. */
    private fun sentCode(email: String): String = Store.objects("user", "sentCodes").last { it["email"]?.asString == email }["code"].asString

    @Test
    fun aForgottenPasswordIsRestoredFromTheLoginScreenWithTheCodeSentAndThenLogsIn() {
        val link = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.LOGIN)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, link).setup()
        val activity = controller.get()
        val auth = waitForValue("the login screen") { activity.supportFragmentManager.findFragmentById(R.id.container) as? AuthFragment }
        // This is re-read on each call because the auth screen swaps its pages in
        // auth_page_container.
        fun page() = auth.childFragmentManager.findFragmentById(R.id.auth_page_container)
        waitForValue("the login page") { page() as? AuthLoginFragment }.restoreButton.performClick()
        val restore = waitForValue("the restore page") { page() as? RestorePasswordFragment }

        // the code goes to the account's e-mail
        restore.accountField.setText(USER_ID.toString())
        restore.emailField.setText(EMAIL)
        restore.sendButton.performClick()
        // Either outcome ends the wait. The next line then requires the sent-code message that
        // names EMAIL.
        waitFor("the code sent") { restore.codeField.isVisible || restore.messageText.text.isNotEmpty() }
        assertEquals(restore.getString(R.string.auth_restore_code_sent, EMAIL), restore.messageText.text.toString())
        // This is the last code recorded for EMAIL, read before the wrong-code step.
        val code = sentCode(EMAIL)

        // a wrong code is refused and the password stays
        val old = password()
        // Picks a code certain to differ from the one sent: "111111" when the sent code is
        // "000000", otherwise "000000".
        restore.codeField.setText(if (code == "000000") "111111" else "000000")
        restore.passwordField.setText("fresh2start")
        restore.setButton.performClick()
        // The refusal message carries the back end's reason, "Wrong code".
        waitFor("the refusal") { restore.messageText.text.toString() == restore.getString(R.string.auth_restore_failed, "Wrong code") }
        assertEquals(old, password())

        // the code sent sets the new password and the login page comes back
        restore.codeField.setText(code)
        restore.setButton.performClick()
        // A successful set returns the auth screen to its login page.
        val login = waitForValue("the login page again") { page() as? AuthLoginFragment }
        assertEquals("fresh2start", password())

        // Logs in by login name with the new password; the session must then report USER_ID.
        login.loginField.setText("player7136")
        login.passwordField.setText("fresh2start")
        login.signInButton.performClick()
        waitFor("signed in") { user.session.isAuthorized() }
        assertEquals(USER_ID, user.session.userId())
        controller.closeScreen()
    }

    @Test
    fun theSignedInUserChangesThePasswordAfterTheCurrentOneIsChecked() = runBlocking {
        signIn(USER_ID)
        val restore = user.restorePasswordRepository
        // The same fixed PoW task and answer are passed to both checks.
        val pow = PowWrapper("task", "answer")

        val wrong = runCatching { restore.checkCurrentPassword("not-" + password(), pow) }.exceptionOrNull()
        // A wrong current password fails with ServerException.
        assertTrue(wrong is ServerException)

        val step = restore.checkCurrentPassword(password(), pow)
        // The step's temporary token is the one the socket data source now holds, so the check
        // stored it there.
        assertEquals(step.temporaryToken, user.authenticatorSocketDataSource.getSocketToken())
        val outcome = restore.changePassword("better4you", USER_ID)

        // The change returns the same guid and token, with the third field set to true.
        assertEquals(TemporaryToken(step.temporaryToken.guid, step.temporaryToken.token, true), outcome)
        assertEquals("better4you", password())
    }

    private companion object {
        const val USER_ID = 7136L
        const val EMAIL = "player7136@example.org"
    }
}
