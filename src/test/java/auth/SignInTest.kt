/*
 * Drives sign-in end to end: a guest opens the login page from the settings screen, then each test
 * fills in the login and password fields and taps the button. openLoginFromSettings must run
 * first, since it starts BackendServer before the activity is built and returns both the activity
 * and the login page. Each test then checks three things: the router's authorization flag, the
 * session stored in shared preferences, and which fragment holds the container.
 */
package auth

import android.content.Context
import android.os.Looper
import backend.BackendServer
import cb.SettingsAction
import com.melvorix.onexuser.data.session.UserSessionDataSource
import com.melvorix.settings.impl.presentation.MainSettingsFragment
import com.melvorix.settings.impl.presentation.frgments.tabs.SettingsTabsFragment
import com.melvorix.settings.impl.presentation.frgments.tabs.SettingsTabsViewModel
import login.AuthLoginFragment
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.auth.impl.presentation.AuthFragment
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import settings.SettingsScreenFactory
import java.time.Duration
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Cast to ApplicationLoader so the router and string resources can be read; it is re-read on
     * each access.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    /** A guest taps the settings' sign-in row: the login page opens on the app's router. */
    private fun openLoginFromSettings(): Pair<ApplicationActivity, AuthLoginFragment> {
        BackendServer.start()
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        app.getRouter().navigateTo(SettingsScreenFactory().settingsScreen(false))
        shadowOf(Looper.getMainLooper()).idle()
        val main = activity.supportFragmentManager.findFragmentById(R.id.container) as MainSettingsFragment
        val tabs = main.childFragmentManager.findFragmentById(R.id.settings_content) as SettingsTabsFragment
        // The sign-in item is triggered through the tabs' view model action rather than by a view
        // tap, so the test does not depend on row layout.
        tabs.viewModel.onAction(SettingsAction.Click.Item(SettingsTabsViewModel.ITEM_SIGN_IN))
        // Navigation happens asynchronously, so this polls in 20 ms steps until AuthFragment holds
        // the container; the casts below would fail without it.
        waitFor(step = Duration.ofMillis(20)) { activity.supportFragmentManager.findFragmentById(R.id.container) is AuthFragment }
        val auth = activity.supportFragmentManager.findFragmentById(R.id.container) as AuthFragment
        // The login page is a child of AuthFragment, placed in auth_page_container, not in the
        // activity's container.
        return activity to auth.childFragmentManager.findFragmentById(R.id.auth_page_container) as AuthLoginFragment
    }

    @Test
    fun aGuestSignsInFromTheSettingsAndTheLoginScreenCloses() {
        val (activity, login) = openLoginFromSettings()
        // Precondition: nobody is signed in yet. The !! throws if the router has no authorization
        // object.
        assertFalse(app.getRouter().authorization!!.isAuthorized())

        login.loginField.setText("signer")
        login.passwordField.setText("letmein81")
        login.signInButton.performClick()
        // Success is observed as the container going back to MainSettingsFragment, meaning the
        // login screen closed itself.
        waitFor(step = Duration.ofMillis(20)) { activity.supportFragmentManager.findFragmentById(R.id.container) is MainSettingsFragment }

        assertTrue(app.getRouter().authorization!!.isAuthorized())
        // A separate data source over the same preferences file reads what the app persisted, not
        // in-memory state.
        val session = UserSessionDataSource(app.getSharedPreferences(UserSessionDataSource.PREFERENCES, Context.MODE_PRIVATE))
        assertEquals(USER_ID, session.userId())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is MainSettingsFragment)
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheGuestStaysOnTheLoginPage() {
        val (activity, login) = openLoginFromSettings()
        login.loginField.setText("signer")
        login.passwordField.setText("wrong")
        login.signInButton.performClick()
        // A refusal does not navigate, so the only signal to wait for is the error text becoming
        // non-empty.
        waitFor(step = Duration.ofMillis(20)) { login.errorText.text.isNotEmpty() }

        // The back end's reason is formatted into the auth_sign_in_failed string resource.
        assertEquals(app.getString(R.string.auth_sign_in_failed, "Wrong login or password"), login.errorText.text.toString())
        assertFalse(app.getRouter().authorization!!.isAuthorized())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is AuthFragment)
    }

    private companion object {
        /**
         * The user id the session must hold after "signer" signs in.
         */
        const val USER_ID = 4781L
    }
}
