/*
 * Loads a team's events through the app's own EventsRepository and checks how they are split and
 * filtered. @Before starts the back end, sets up an activity, and only then takes the repository
 * from the user component. The test loads live and line events for team 13 and expects one live
 * event with its teams and score, and no line events. A reload whose zone allows other sports is
 * then expected to leave the live list empty.
 */
package domain.events

import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader

@RunWith(RobolectricTestRunner::class)
class TeamEventsTest {
    private lateinit var events: EventsRepository

    @Before
    fun start() {
        BackendServer.start()
        // The component is read only after an activity has been set up, and the cast to
        // AppComponentImpl is what exposes userComponent.
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        events = (app.applicationComponent as AppComponentImpl).userComponent.eventsRepository
    }

    @Test
    fun aTeamsLiveEventsAreLoadedByFeedAndFilteredByTheZonesSports() = runBlocking {
        // An empty zoneAllowedSportIds is expected to filter nothing out, since the live game is
        // still returned below.
        events.loadEvents(live = true, teamId = 13, cutCoef = false, coefView = 0, userId = 0, countryId = 1, zoneAllowedSportIds = emptyList())
        events.loadEvents(live = false, teamId = 13, cutCoef = false, coefView = 0, userId = 0, countryId = 1, zoneAllowedSportIds = emptyList())

        // first() takes the value the flow holds right after the loads.
        val live = events.observeEvents(live = true).first()
        assertEquals(listOf(502L), live.map { it.id })
        assertEquals("Harbour City" to "Lakeside Rovers", live.single().teamOne to live.single().teamTwo)
        assertEquals("1:0", live.single().score)
        // The line list is empty even though it was loaded for the same team.
        assertTrue(events.getEvents(live = false).isEmpty())

        // a zone that allows only tennis hides the team's football game
        events.loadEvents(live = true, teamId = 13, cutCoef = false, coefView = 0, userId = 0, countryId = 1, zoneAllowedSportIds = listOf(4L))
        // The second live load replaces the earlier result rather than adding to it.
        assertTrue(events.getEvents(live = true).isEmpty())
    }
}
