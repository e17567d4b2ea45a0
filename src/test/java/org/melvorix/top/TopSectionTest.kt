/*
 * A Robolectric test of TopFragment, the main page's first child fragment. It waits for the top
 * games to load and checks the live and line lists. It then taps a sport button to narrow both
 * lists. Finally, it changes that sport's id in the back end's Store so the next tap fails and the
 * error message shows. A finally block restores the id.
 */
package org.melvorix.top

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import backend.Store
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.top.impl.presentation.TopFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.waitFor
import testing.waitForValue

/**
 * With "top" among the remote config's popular tabs (the stand-in's config has it), the main page's
 * top section shows the top games from the back end, live and in line apart; a sport narrows them.
 */
@RunWith(RobolectricTestRunner::class)
class TopSectionTest {

    /**
     * Texts of all children in order. Each child must be a TextView.
     */
    private fun LinearLayout.texts() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    /**
     * Clicks the sport button whose text is [sport]. first throws if no button matches.
     */
    private fun TopFragment.tap(sport: String) =
        (0 until sportsView.childCount).map { sportsView.getChildAt(it) as Button }.first { it.text.toString() == sport }.performClick()

    @Test
    fun theTopSectionShowsTheTopGamesLiveAndInLineApartAndASportNarrowsThem() {
        // There is no @Before here, so the test starts the back end itself before the activity.
        BackendServer.start()
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        // Null until the main page's first child fragment is a TopFragment with a view, at least
        // one line game and more than one sport button. The live list is not part of the
        // condition.
        val top = waitForValue("the top section's games") {
            ((activity.supportFragmentManager.findFragmentById(R.id.container) as? MainFragment)
                ?.childFragmentManager?.fragments?.firstOrNull() as? TopFragment)
                ?.takeIf { it.view != null && it.lineView.childCount > 0 && it.sportsView.childCount > 1 }
        }
        assertEquals(listOf("National League: Capital Hawks – Bay Giants", "Premier League: Harbour City – Lakeside Rovers"), top.liveView.texts())
        assertEquals(
            listOf("Premier League: Eastfield Athletic – Westgate Town", "Premier League: Northbridge FC – Riverside United",
                "Open Championship: A. Miller – J. Ortega", "Coastal League: Harbor City – Lakeside Rovers", "Open Series: R. Castell – M. Duvall"),
            top.lineView.texts(),
        )

        top.tap("Tennis")
        waitFor("the tennis games") {
            // After the tap, no tennis game is live, and the line list keeps only the two tennis
            // games in their earlier order.
            top.liveView.childCount == 0 && top.lineView.texts() == listOf("Open Championship: A. Miller – J. Ortega", "Open Series: R. Castell – M. Duvall")
        }

        // the back end no longer knows the sport: its games can't be read
        val tennis = Store.objects("sports", "sports").first { it["id"].asLong == 4L }
        // Gives the stored sport id 44 instead of 4, so a request for the sport the button still
        // refers to matches nothing.
        tennis.addProperty("id", 44)
        try {
            top.tap("Tennis")
            val app = RuntimeEnvironment.getApplication()
            // The error ends the wait only once the message view shows the data-retrieval error
            // and the line list is empty.
            waitFor("the error") { top.messageView.text.toString() == app.getString(R.string.data_retrieval_error) && top.lineView.childCount == 0 }
        } finally {
            // Restores id 4 even if the wait fails, so the shared Store is left as it was found.
            tennis.addProperty("id", 4)
        }
    }
}
