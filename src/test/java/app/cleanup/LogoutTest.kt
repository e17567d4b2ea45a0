package app.cleanup

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import backend.BackendServer
import backend.Store
import com.melvorix.onexuser.data.session.UserSessionDataSource
import kotlinx.coroutines.job
import network.ServiceGenerator
import org.example.client.R
import org.galtalin.logout.impl.presentation.LogoutDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.welvavan.app.ApplicationLoader
import testing.waitFor
import testing.waitForValue
import testing.settingsLink
import testing.settingsTabs
import testing.tapRow
import java.time.Duration
import userpass.UserPassRepository

@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private val session get() = UserSessionDataSource(app.getSharedPreferences(UserSessionDataSource.PREFERENCES, Context.MODE_PRIVATE))
    private val userPass get() = UserPassRepository(app.getSharedPreferences("user_pass", Context.MODE_PRIVATE))
    private lateinit var tokens: Store.Tokens

    @Before
    fun signIn() {
        BackendServer.start()
        tokens = testing.signIn(USER_ID)
        userPass.save("player", "secret", registeredBySocial = false)
    }

    private fun openDialogAndPress(button: Int): LogoutDialog {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val dialog = LogoutDialog.newInstance(isInvisibleDialog = false, showDefaultMessage = true, screenName = "settings")
        dialog.show(activity.supportFragmentManager, LogoutDialog.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().requireViewById<Button>(button).performClick()
        return dialog
    }

    /** Runs the main looper until [done] holds (the view model works on the IO dispatcher); fails if it doesn't within 5 s. */
    private fun idleUntil(done: () -> Boolean) = waitFor(condition = done)

    @Test
    fun loggingOutWithDataFromTheSettingsClosesTheSessionAndWipesTheUsersData() {
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, settingsLink()).setup()
        val tabs = settingsTabs(controller.get())
        tabs.tapRow(app.getString(R.string.settings_tabs_log_out))
        val dialog = waitForValue("the logout dialog") { (tabs.childFragmentManager.findFragmentByTag(LogoutDialog.TAG) as? LogoutDialog)?.takeIf { it.view != null } }
        dialog.requireView().requireViewById<Button>(R.id.logout_with_data).performClick()
        idleUntil { !dialog.isAdded }

        assertFalse(session.isAuthorized())
        assertEquals(0L, session.userId())
        assertNull(userPass.login())
        // the back end closed the session too: the old token is no longer known
        assertNull(Store.userByToken(tokens.accessToken))
        // the result is told as a logout with data, as the auth logger tells it
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "logout_result {cancel=false, with_data=true}" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }

    @Test
    fun whenTheBackEndRefusesTheConnectionTheLocalDataIsKeptAndTheDialogStaysOpen() {
        // nothing listens on port 9 of the loopback: the connection is refused at once
        ServiceGenerator(app.getSharedPreferences(ServiceGenerator.PREFERENCES, Context.MODE_PRIVATE))
            .setBaseUrl("http://127.0.0.1:9/")
        val dialog = openDialogAndPress(R.id.logout_confirm)
        val confirm = dialog.requireView().requireViewById<Button>(R.id.logout_confirm)
        // the refused request ends the view model's logout job (its brief disabled state may be over unseen)
        idleUntil { dialog.viewModel.viewModelScope.coroutineContext.job.children.none() && confirm.isEnabled }

        assertTrue(dialog.isAdded)
        assertTrue(confirm.isEnabled)
        // only an unknown host is told as a network error
        assertEquals(View.GONE, dialog.requireView().requireViewById<TextView>(R.id.logout_error).visibility)
        assertTrue(session.isAuthorized())
        assertEquals("player", userPass.login())
    }

    private companion object {
        const val USER_ID = 7132L
    }
}
