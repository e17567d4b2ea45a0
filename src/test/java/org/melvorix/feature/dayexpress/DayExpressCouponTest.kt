/*
 * Follows the day express flow from a deep link to the coupon screen. The activity starts with an
 * OPEN_SCREEN extra, the live tab is chosen, and the one-event express row is tapped to open its
 * detail dialog. Its events are added there, and the dialog's open coupon button puts the coupon
 * fragment in the container. Each step waits on a visible effect, such as a row text, a dialog
 * view, a toast or a priced total, because all of them load asynchronously.
 */
package org.melvorix.feature.dayexpress

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import java.time.Duration
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.coupon.impl.coupon.presentation.CouponFragment
import org.melvorix.feature.dayexpress.impl.presentation.DayExpressDetailDialog
import org.melvorix.feature.dayexpress.impl.presentation.DayExpressFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.welvavan.app.ApplicationLoader
import testing.waitFor
import testing.waitForValue

/** A day express's events, added from its dialog, are on the coupon screen that the dialog's "open coupon" opens. */
@RunWith(RobolectricTestRunner::class)
class DayExpressCouponTest {
    /**
     * A getter, so each use reads the application of the currently running Robolectric test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun theDayExpressDialogsOpenCouponShowsTheAddedEventsAndTheirTotalCoefficient() {
        BackendServer.start()
        // ScreenType.EXPRESS under OPEN_SCREEN makes setup land directly on DayExpressFragment in
        // the container.
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.EXPRESS)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        // A lambda rather than a value, because the container's fragment changes once the coupon
        // opens.
        val shown = { controller.get().supportFragmentManager.findFragmentById(R.id.container) }
        val screen = shown() as DayExpressFragment
        // Switches the list to the live expresses.
        screen.requireView().requireViewById<View>(R.id.day_express_live).performClick()
        // Each list row is a LinearLayout whose first child is the title TextView. The wait yields
        // it only once the text matches, so a list that is still loading keeps polling.
        val row = waitForValue("the live express's row") {
            ((screen.requireView().requireViewById<LinearLayout>(R.id.day_express_list).getChildAt(0) as? LinearLayout)?.getChildAt(0) as? TextView)
                ?.takeIf { it.text.toString() == "1 events: A. Marsh - B. Lind" }
        }
        row.performClick()
        val dialog = waitForValue("the express's dialog") {
            (screen.childFragmentManager.findFragmentByTag(DayExpressDetailDialog.TAG) as? DayExpressDetailDialog)?.view
        }
        // The one-event express shows exactly one event row before anything is added.
        waitFor("its events") { dialog.requireViewById<LinearLayout>(R.id.day_express_events).childCount == 1 }
        dialog.requireViewById<View>(R.id.day_express_add).performClick()
        // The toast is the only sign here that adding finished.
        waitFor("the events added") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.day_express_added) }

        dialog.requireViewById<View>(R.id.day_express_open_coupon).performClick()
        // Waits until the coefficient text starts with Total, which happens only once pricing has
        // arrived.
        val coupon = waitForValue("the priced coupon") {
            (shown() as? CouponFragment)?.view?.takeIf { it.requireViewById<TextView>(R.id.coupon_coef).text.startsWith("Total") }
        }
        // the express offered W2 of A. Marsh - B. Lind at 2.4; the back end prices that outcome (game 601's type 3) at 2.6 now
        val events = coupon.requireViewById<LinearLayout>(R.id.coupon_events)
        // Each event row reads teams: outcome: coefficient, with the coefficient to two decimals.
        assertEquals(listOf("A. Marsh - B. Lind: W2: 2.60"), (0 until events.childCount).map { (events.getChildAt(it) as TextView).text.toString() })
        assertEquals("Total coefficient: 2.6", coupon.requireViewById<TextView>(R.id.coupon_coef).text.toString())
        // Shown because the current price of 2.6 is above the express's 2.4.
        assertEquals("The coefficient has gone up", coupon.requireViewById<TextView>(R.id.coupon_coef_change).text.toString())
        // Lets pending main looper work run for 100 ms before the activity is torn down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }
}
