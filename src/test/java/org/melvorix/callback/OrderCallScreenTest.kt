/*
 * Drives the call-back ordering flow end to end under Robolectric. A signed-in user whose
 * connection is up opens the support screen through the launcher activity's extra, moves from the
 * main call-back screen to the order screen, and exercises its empty-phone check, its topic picker
 * and its send button. Every step polls with waitFor against whatever fragment currently sits in
 * R.id.container, because the screens replace one another asynchronously. The back end's Store is
 * read before and after sending, so the test can check that exactly one call record was added for
 * this user.
 */
package org.melvorix.callback

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import backend.Store
import org.example.client.R
import com.melvorix.onexuser.data.user.model.ScreenType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.callback.impl.presentation.call.OrderCallFragment
import org.melvorix.callback.impl.presentation.main.MainCallbackFragment
import org.melvorix.callback.impl.presentation.theme_selector.ThemeSelectorDialog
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
class OrderCallScreenTest {
    /**
     * The application is looked up on each access instead of being held in a field, so it is the
     * one Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader


    @Test
    fun aCallOrderedOnTheScreenWithATopicFromTheListReachesTheBackEndAndAnEmptyPhoneIsRefused() {
        BackendServer.start()
        // Signing in and going online both happen before the activity is built, so the screens
        // start with a session and a live connection.
        signIn(USER_ID)
        goOnline()
        // the support link opens the call-back screen
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.SUPPORT)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        val activity = controller.get()
        // This is a local function rather than a val so that each call queries the container
        // again; a captured value would stay stuck on the first screen after it is replaced.
        fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

        // The wait checks for the view as well as the type, because requireView on the next line
        // throws while the fragment is attached but its view is not yet created.
        waitFor { screen() is MainCallbackFragment && screen()?.view != null }
        screen()!!.requireView().requireViewById<Button>(R.id.callback_order).performClick()
        waitFor { (screen() as? OrderCallFragment)?.view != null }
        val order = screen() as OrderCallFragment
        val phone = order.requireView().requireViewById<EditText>(R.id.order_call_phone)
        // the account's phone is offered until another is typed
        waitFor { phone.text.toString() == "+15554743" }

        // Clearing the field turns the next send into a check of the empty-phone rule. The
        // expected error text comes from the app's own string resource.
        phone.setText("")
        order.requireView().requireViewById<Button>(R.id.order_call_send).performClick()
        waitFor {
            order.requireView().requireViewById<TextView>(R.id.order_call_error).text.toString() == app.getString(R.string.callback_order_empty_phone)
        }

        phone.setText("+49 40 5554743")
        order.requireView().requireViewById<Button>(R.id.order_call_theme).performClick()
        // The topic dialog is looked up in the order screen's child fragment manager under
        // ThemeSelectorDialog.REQUEST_KEY. The safe cast yields null until the dialog is shown.
        fun dialog() = order.childFragmentManager.findFragmentByTag(ThemeSelectorDialog.REQUEST_KEY) as? ThemeSelectorDialog
        // the dialog lists the topics the back end offers
        val themes = order.viewModel.observeState().value.themes
        waitFor { themes.isNotEmpty() && (dialog()?.view as? LinearLayout)?.childCount == themes.size }
        val rows = dialog()!!.requireView() as LinearLayout
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.single { it.text == "Withdrawal" }.performClick()
        waitFor {
            order.requireView().requireViewById<Button>(R.id.order_call_theme).text.toString() == "Withdrawal"
        }

        // Only records whose userId matches this test's user are counted, so calls stored for
        // other users do not change the before and after sizes.
        fun calls() = Store.list("callback", "calls").map { it.asJsonObject }.filter { it["userId"].asLong == USER_ID }
        val before = calls().size
        // a second tap while the order is on its way orders no second call
        val send = order.requireView().requireViewById<Button>(R.id.order_call_send)
        // Both taps land before anything idles. Together with the before + 1 check at the end, a
        // second stored record would fail the test.
        send.performClick()
        send.performClick()
        // The return to the main call-back screen is the sign that the order has finished.
        waitFor { screen() is MainCallbackFragment }
        val call = calls().last()
        assertEquals("+49 40 5554743" to "Withdrawal", call["phone"].asString to call["theme"].asString)
        // the history under the call-back screen lists the new call
        fun history(): List<String> = (screen()?.view?.findViewById<LinearLayout>(R.id.callback_history_list))
            ?.let { list -> (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } }.orEmpty()
        // history() gives an empty list while the screen's view or the list is absent, so the wait
        // keeps polling. A matching line must contain both the typed phone and the chosen topic.
        waitFor("the new call in the history") { history().any { "+49 40 5554743" in it && "Withdrawal" in it } }
        assertEquals(before + 1, calls().size)
        // Idling for 100 ms before pause, stop and destroy lets work still queued on the main
        // looper run while the activity is alive.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }

    /** The device's network comes up (the host's part) and the app's connection observer hears of it, as in CallbackHistoryTest. */
    private fun goOnline() {
        // The observer is started first so that its network callback is already registered when
        // the shadow ConnectivityManager's callbacks are called below. Otherwise it would never
        // receive onAvailable.
        app.connectionObserver.start()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Every registered callback is told that a network with id 1 is available.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Runs the main-thread work that the callbacks posted, so the observer's new state is in
        // place before the activity is built.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        const val USER_ID = 4743L
    }
}
