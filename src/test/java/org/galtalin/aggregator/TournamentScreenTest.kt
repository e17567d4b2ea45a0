/*
 * Opens ApplicationActivity from an intent that names the tournaments screen and tournament 503,
 * and checks that the tournament page inside AggregatorHostFragment shows the tournament's name
 * and a place saying the user is not taking part. A click on take part must then put the signed-in
 * user into the table, change the place and the message, and hide the button. Every read goes
 * through page(), which finds the fragment again, so nothing holds a stale view across the waits.
 */
package org.galtalin.aggregator

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.galtalin.aggregator.impl.tournaments.presentation.TournamentFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class TournamentScreenTest {

    @Test
    fun theTournamentLinkShowsTheTournamentAndTakingPartPutsTheUserInItsTable() {
        BackendServer.start()
        // The take-part step puts this user id into the table, so the user must be signed in
        // before the activity is built.
        signIn(USER_ID)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.AGGREGATOR_TOURNAMENTS)
            .putExtra("PARAM_TYPE", "tournament")
            .putExtra("PARAM_ID", 503L)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get()
        // Looked up afresh on each call; null until both the host and its tournament page are in
        // place.
        fun page() = (activity.supportFragmentManager.findFragmentById(R.id.container) as? AggregatorHostFragment)
            ?.childFragmentManager?.findFragmentById(R.id.aggregator_container) as? TournamentFragment
        // Returns null instead of throwing while the page or its view is missing, so the waits can
        // poll it.
        fun text(id: Int) = page()?.view?.findViewById<TextView>(id)?.text?.toString()
        CasinoTestSupport.idleUntil { text(R.id.tournament_name) == "Autumn Reels Sprint" }
        assertEquals("Autumn Reels Sprint", text(R.id.tournament_name))
        assertEquals(app.getString(R.string.tournament_not_taking_part), text(R.id.tournament_place))

        // requireView and !! throw if the page has gone since the wait above.
        page()!!.requireView().requireViewById<Button>(R.id.tournament_take_part).performClick()
        CasinoTestSupport.idleUntil { text(R.id.tournament_place)?.startsWith("Your place") == true }
        val view = page()!!.requireView()
        val table = view.requireViewById<LinearLayout>(R.id.tournament_table)
        // Each table child is read as a TextView, one line per participant.
        val lines = (0 until table.childCount).map { (table.getChildAt(it) as TextView).text.toString() }
        // a new participant has no points yet: last in the table, in a prize place of the three
        assertEquals(app.getString(R.string.tournament_line, 3, USER_ID, 0.0), lines.last())
        // Place 3 and 0.0 points here must agree with the last table line checked just above.
        assertEquals(app.getString(R.string.tournament_place, 3, 0.0), text(R.id.tournament_place))
        assertEquals(app.getString(R.string.tournament_take_part_success), text(R.id.tournament_message))
        // The button must be GONE, not just disabled, once the user takes part.
        assertEquals(View.GONE, view.requireViewById<Button>(R.id.tournament_take_part).visibility)
    }

    private companion object {
        const val USER_ID = 7217L
    }
}
