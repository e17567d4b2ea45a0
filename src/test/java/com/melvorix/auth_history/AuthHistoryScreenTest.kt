/*
 * Checks the login history screen, opened by signing a user in, following the settings link and
 * tapping the history row. The first test reads the rows of USER_ID's logins in order and filters
 * them to successful ones. The second test waits on the view model's Empty state for a user with
 * no logins, then clears the session and reloads to reach Error. start runs BackendServer first;
 * openFor then sets controller, which close uses after each test.
 */
package com.melvorix.auth_history

import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import backend.BackendServer
import com.melvorix.auth_history.impl.presentation.fragments.AuthHistoryFragment
import com.melvorix.auth_history.impl.presentation.fragments.AuthHistoryViewModel
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.welvavan.app.ApplicationLoader
import testing.TALL_PHONE
import testing.closeScreen
import testing.settingsLink
import testing.settingsTabs
import testing.signIn
import testing.tapRow
import testing.waitFor
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_PHONE)
class AuthHistoryScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    /**
     * Re-read from the app graph on each access; the second test uses it to clear the session.
     */
    private val user get() = (app.applicationComponent as AppComponentImpl).userComponent

    /**
     * Assigned by openFor, which each test calls first; close needs it set.
     */
    private lateinit var controller: ActivityController<ApplicationActivity>

    @Before
    fun start() {
        BackendServer.start()
    }

    @After
    fun close() = controller.closeScreen()

    @Test
    fun theScreenListsTheUsersLoginsNewestFirstAndFiltersTheRefusedOnes() {
        val fragment = openFor(USER_ID)
        val rows = fragment.requireView().requireViewById<LinearLayout>(R.id.auth_history_rows)
        // USER_ID has three logins; rows are added asynchronously, so the test waits for all
        // three.
        waitFor { rows.childCount == 3 }

        val texts = rows.children.map { (it as TextView).text.toString() }.toList()
        // Newest first, so the Hamburg login leads; the row text is the failure message.
        assertTrue(texts[0], texts[0].contains("Galaxy S23, Android 15 · Hamburg (198.51.100.23) · let in"))
        assertTrue(texts[1], texts[1].contains("Pixel 7, Android 14 · Berlin (203.0.113.7) · refused"))
        assertTrue(texts[2], texts[2].contains("· let in"))
        // The only-success checkbox rebuilds the list without the refused login: three rows become
        // two.
        fragment.requireView().requireViewById<CheckBox>(R.id.auth_history_only_success).performClick()
        waitFor { rows.childCount == 2 }
        assertTrue(rows.children.none { (it as TextView).text.contains("refused") })
    }

    @Test
    fun aUserWithoutLoginsSeesTheEmptyViewAndASignedOutOneAnError() {
        val fragment = openFor(EMPTY_USER_ID)
        // Waits on the view model's state rather than the view, because an empty list shows no
        // rows to poll.
        waitFor { fragment.viewModel.getState().value is AuthHistoryViewModel.State.Empty }
        assertEquals(0, fragment.requireView().requireViewById<LinearLayout>(R.id.auth_history_rows).childCount)

        // After the session is cleared, the filter change triggers a reload, which ends in the
        // Error state with a message shown.
        user.session.clear()
        fragment.viewModel.onOnlySuccessChanged(true)
        val message = fragment.requireView().requireViewById<TextView>(R.id.auth_history_message)
        waitFor { message.text.isNotEmpty() }
        assertTrue(fragment.viewModel.getState().value is AuthHistoryViewModel.State.Error)
    }

    /** Signs [userId] in, opens the settings by their link and taps the login history's row. */
    private fun openFor(userId: Long): AuthHistoryFragment {
        signIn(userId)
        controller = Robolectric.buildActivity(ApplicationActivity::class.java, settingsLink()).setup()
        val activity = controller.get()
        settingsTabs(activity).tapRow(app.getString(R.string.settings_tabs_auth_history))
        // Polls until the container holds the history fragment and returns it.
        return waitForValue("the login history") { activity.supportFragmentManager.findFragmentById(R.id.container) as? AuthHistoryFragment }
    }

    private companion object {
        const val USER_ID = 2900L
        /**
         * A user with no recorded logins.
         */
        const val EMPTY_USER_ID = 2901L
    }
}
