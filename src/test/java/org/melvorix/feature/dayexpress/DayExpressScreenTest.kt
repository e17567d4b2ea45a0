/*
 * Checks two ways the day express screen puts events on the coupon, asserting on the coupon
 * repository rather than the coupon screen. First, a two-event express is opened in its detail
 * dialog and added, which leaves games 9001 and 9002 on the coupon. Then the dialog is dismissed,
 * the live tab chosen, and the one-event row's own button tapped. Because events are already on
 * the coupon, an AlertDialogFragment asks before they are replaced by game 601. Back then leads to
 * MainFragment.
 */
package org.melvorix.feature.dayexpress

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import dialog.AlertDialogFragment
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.feature.dayexpress.impl.presentation.DayExpressDetailDialog
import org.melvorix.feature.dayexpress.impl.presentation.DayExpressFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.waitFor
import testing.waitForValue

/** The express link opens the day express screen over the main screen; a chosen express's events go on the coupon, through its detail or its row's button. */
@RunWith(RobolectricTestRunner::class)
class DayExpressScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun theExpressLinkListsTheDayExpressesAndPutsAChosenOneOnTheCoupon() {
        BackendServer.start()
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.EXPRESS)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        val screen = controller.get().supportFragmentManager.findFragmentById(R.id.container) as DayExpressFragment

        // Waits until the first row's title starts with the prefix, e.g. "2 " for the two-event
        // express, and returns the whole row: the title first, then the row's button.
        fun row(startsWith: String) = waitForValue("the express row") {
            (screen.requireView().requireViewById<LinearLayout>(R.id.day_express_list).getChildAt(0) as? LinearLayout)
                ?.takeIf { (it.getChildAt(0) as TextView).text.startsWith(startsWith) }
        }
        val row = row("2 ").getChildAt(0) as TextView
        assertEquals("2 events: Harbor City - Lakeside Rovers, R. Castell - M. Duvall", row.text.toString())
        row.performClick()
        val dialog = waitForValue("the express's dialog") {
            (screen.childFragmentManager.findFragmentByTag(DayExpressDetailDialog.TAG) as? DayExpressDetailDialog)?.view
        }
        // Both events are listed in the dialog before adding.
        waitFor("its events") { dialog.requireViewById<LinearLayout>(R.id.day_express_events).childCount == 2 }
        dialog.requireViewById<View>(R.id.day_express_add).performClick()

        waitFor("the express on the coupon") {
            // The comparison is ordered: the coupon holds the two games in the express's order.
            app.couponFeature.component.couponRepository.getEvents().map(BetInfo::gameId) == listOf(9001L, 9002L)
        }
        // the list's own button puts the live express on the coupon, in place of its events once confirmed
        (screen.childFragmentManager.findFragmentByTag(DayExpressDetailDialog.TAG) as DialogFragment).dismiss()
        screen.requireView().requireViewById<View>(R.id.day_express_live).performClick()
        // The second child is the row's own button, not its title.
        row("1 ").getChildAt(1).performClick()
        val question = waitForValue("the replace question") {
            // Exactly one AlertDialogFragment must be among the screen's child fragments;
            // singleOrNull keeps polling while there is none.
            screen.childFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().singleOrNull()?.dialog as? AlertDialog
        }
        // Before confirming, the coupon still holds the two earlier events.
        assertEquals(2, app.couponFeature.component.couponRepository.getEvents().size)
        // The positive button confirms the replacement.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the live express on the coupon") {
            app.couponFeature.component.couponRepository.getEvents().map(BetInfo::gameId) == listOf(601L)
        }
        // the replaced entry keeps the express's own flag (the live express allows no express)
        assertTrue(app.couponFeature.component.couponRepository.getEvents().single().bannedExpress)
        // the main screen stays under it
        controller.get().onBackPressedDispatcher.onBackPressed()
        // Back from the day express screen is expected to leave MainFragment in the container.
        waitFor("the main screen") { controller.get().supportFragmentManager.findFragmentById(R.id.container) is MainFragment }
        // Ends the activity's lifecycle within the test.
        controller.pause().stop().destroy()
    }
}
