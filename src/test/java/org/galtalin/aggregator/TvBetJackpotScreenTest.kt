/*
 * Builds ApplicationActivity with only the screen extra and no sign-in, then waits until the wins
 * list has a child. It reads the jackpot plate's single TextView and the wins' TextViews. Finally
 * it detaches the plate and adds it back at its old index to check that re-attaching adds no
 * second amount view, then idles the main looper and tears the activity down.
 */
package org.galtalin.aggregator

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.galtalin.aggregator.impl.tvbet.presentation.custom.TvJackpotView
import org.galtalin.aggregator.impl.tvbet.presentation.fragments.TvBetJackpotTableFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The TV-Bet screen, opened from the launcher's intent, shows the jackpot on its plate and its wins from the back end. */
@RunWith(RobolectricTestRunner::class)
class TvBetJackpotScreenTest {

    @Test
    fun theTvBetScreenShowsTheJackpotAndItsWins() {
        BackendServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.AGGREGATOR_TV_BET)
        // The controller is kept so the activity can be paused, stopped and destroyed at the end.
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        val activity = controller.get()
        // A lambda, so each call finds the current view; it is null before the screen is laid out.
        val wins = { activity.findViewById<LinearLayout>(R.id.tv_bet_wins) }
        // The Elvis turns a missing list into zero, so the wait keeps going.
        CasinoTestSupport.idleUntil { (wins()?.childCount ?: 0) > 0 }

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is TvBetJackpotTableFragment)
        val plate = activity.findViewById<TvJackpotView>(R.id.tv_jackpot)!!
        // single throws if the plate holds no TextView or more than one.
        val amount = (0 until plate.childCount).map { plate.getChildAt(it) }.filterIsInstance<TextView>().single()
        // The amount is shown with comma grouping and two decimals, followed by the currency code.
        assertEquals("125,430.50 EUR", amount.text.toString())
        val rows = (0 until wins()!!.childCount).map { (wins()!!.getChildAt(it) as TextView).text.toString() }
        assertEquals(2, rows.size)
        // The row itself is the assertion message, so a failure prints it.
        assertTrue(rows.first(), rows.first().endsWith("48,200.00 EUR"))
        // the plate taken off the screen and put back, as on a return to it, keeps its one amount
        val parent = plate.parent as ViewGroup
        // The index is saved so the plate goes back exactly where it was.
        val index = parent.indexOfChild(plate)
        parent.removeView(plate)
        parent.addView(plate, index)
        assertEquals(1, (0 until plate.childCount).count { plate.getChildAt(it) is TextView })
        // Drains work posted to the main looper by the detach and re-attach before the activity is
        // torn down.
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()
    }
}
