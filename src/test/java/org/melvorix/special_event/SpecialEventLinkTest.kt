package org.melvorix.special_event

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.special_event.impl.main.presentation.SpecialEventFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.waitFor

/** The special event link opens the event's page over the main screen: its title and its live games, or a line saying there are none or they can't be read. */
@RunWith(RobolectricTestRunner::class)
class SpecialEventLinkTest {

    /** Opens the link of event [eventId], waits for [message] and [rows] games on its page and gives the title and the rows shown. */
    private fun openEvent(eventId: Int, message: String, rows: Int = 0): Pair<String, List<String>> {
        BackendServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.SPECIAL_EVENT_TOP_CHAMP).putExtra("SPECIAL_EVENT_TOP_CHAMP_ID", eventId)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        val view = (controller.get().supportFragmentManager.findFragmentById(R.id.container) as SpecialEventFragment).requireView()
        val list = view.requireViewById<LinearLayout>(R.id.special_event_games)
        waitFor("the page's text \"$message\" and $rows games") {
            view.requireViewById<TextView>(R.id.special_event_message).text.toString() == message && list.childCount == rows
        }
        val shown = view.requireViewById<TextView>(R.id.special_event_title).text.toString() to
            (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        controller.pause().stop().destroy()
        return shown
    }

    @Test
    fun theLinkListsTheEventsLiveGames() {
        assertEquals(
            "Autumn Invitational" to listOf(
                "Autumn Invitational Groups: North Wolves - Bay Herons 1:0",
                "Autumn Invitational Showmatch: Iron Kites - Salt Rovers 2:2",
            ),
            openEvent(502, "", rows = 2),
        )
    }

    @Test
    fun anEventWithNoGameLiveSaysSo() {
        assertEquals("Harbour Cup" to emptyList<String>(), openEvent(501, "No live games now"))
    }

    @Test
    fun anEventTheBackEndDoesNotKnowCantBeRead() {
        assertEquals("" to emptyList<String>(), openEvent(599, "The live games could not be loaded"))
    }
}
