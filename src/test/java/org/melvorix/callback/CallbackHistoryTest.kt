/*
 * Tests the call-back history screen. The first test signs in user 7124 and builds the activity
 * with OPEN_SCREEN set to SUPPORT. It reaches the history fragment inside MainCallbackFragment and
 * reads the rows of its list, before and after a filter is picked. The second test creates the
 * history view model straight from CallbackComponent with no one signed in and waits for its error
 * state. Both bring the network up through goOnline right after the activity is built.
 */
package org.melvorix.callback

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.callback.impl.di.CallbackComponent
import org.melvorix.callback.impl.presentation.history.CallbackHistoryFragment
import org.melvorix.callback.impl.presentation.history.CallbackHistoryState
import org.melvorix.callback.impl.presentation.history.CallbackHistoryViewModel
import org.melvorix.callback.impl.presentation.main.MainCallbackFragment
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class CallbackHistoryTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun start() {
        BackendServer.start()
    }

    @Test
    fun theSupportLinkOpensTheUsersCallsBackAndTheFilterNarrowsThem() {
        val user = (app.applicationComponent as AppComponentImpl).userComponent
        signIn(USER_ID)
        // The OPEN_SCREEN extra makes the activity start on the support screen.
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.SUPPORT)

        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get()
        goOnline()
        val main = activity.supportFragmentManager.findFragmentById(R.id.container) as MainCallbackFragment
        // The history is nested in the main screen's child fragment manager, under
        // callback_content.
        val history = main.childFragmentManager.findFragmentById(R.id.callback_content) as CallbackHistoryFragment
        val list = history.requireView().requireViewById<LinearLayout>(R.id.callback_history_list)

        // the user's own calls back, newest first (another user's are not shown)
        val message = history.requireView().requireViewById<TextView>(R.id.callback_history_message)
        // Polls with no description until the list has rows.
        waitFor { list.childCount > 0 }
        // Each row reads "type, phone: status".
        assertEquals(
            listOf("Withdrawal, +49 30 1234567: Waiting", "Deposit, +49 30 1234567: Called", "Account, +49 30 7654321: Cancelled"),
            list.children.map { (it as TextView).text.toString() }.toList(),
        )
        // The done filter leaves only the Called call back.
        history.requireView().requireViewById<RadioButton>(R.id.callback_filter_done).performClick()
        waitFor { list.childCount == 1 }
        assertEquals("Deposit, +49 30 1234567: Called", (list.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun withoutASessionTheHistoryFailsWithARetry() {
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        goOnline()
        // Created from the factory directly, not attached to any screen.
        val viewModel = CallbackComponent.of(app).viewModelFactory.create(CallbackHistoryViewModel::class.java)

        // Polls until the view model's state is an Error.
        waitFor { viewModel.getState().value is CallbackHistoryState.Error }
        val error = viewModel.getState().value as CallbackHistoryState.Error
        // The error offers a retry button and shows the unknown_error text.
        assertEquals(R.string.callback_retry, error.config.buttonTextRes)
        assertEquals(app.getString(R.string.unknown_error), error.message)
    }

    /**
     * The device's network comes up (the host's part) and the app's connection observer hears of it.
     * The app starts its observer only in onTerminate, so the test starts it as onCreate would.
     */
    private fun goOnline() {
        app.connectionObserver.start()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Tells every callback the shadow has registered that network 1 is available; idling
        // delivers what they post to the main thread.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()
    }


    private companion object {
        const val USER_ID = 7124L
    }
}
