/*
 * Tests the stats component's live games repository against the fake back end. getGamesLive's
 * first argument picks the feed. The legacy result is checked by championship, teams and score;
 * the new feed's result is checked by game id, sport id and feed kind. Event 501 has no live
 * games. The test then saves, observes and clears the repository's kept live games.
 */
package org.melvorix.special_event

import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import liveresult.LiveResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.coef_type.api.domain.models.EnCoefView
import org.melvorix.sports.di.StatsComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GamesLiveTest {

    @Before
    fun startBackend() {
        // Runs before each test, so the repository's calls reach a live fake back end.
        BackendServer.start()
    }

    @Test
    fun anEventsLiveGamesComeByBothFeedsAndAreKeptForItsScreens() = runBlocking {
        val repository = StatsComponent.from(RuntimeEnvironment.getApplication()).gamesLiveRepository

        // false takes the legacy feed; the two games are compared in order.
        val legacy = repository.getGamesLive(false, 502, EnCoefView.DEC, 0L, 0, cutCoef = false)
        assertEquals(
            listOf(Triple("Autumn Invitational Groups", "North Wolves - Bay Herons", "1:0"), Triple("Autumn Invitational Showmatch", "Iron Kites - Salt Rovers", "2:2")),
            legacy.map { Triple(it.champName, "${it.team1} - ${it.team2}", it.score) },
        )
        val byNewFeed = repository.getGamesLive(true, 502, EnCoefView.DEC, 0L, 0, cutCoef = false)
        // The new feed yields the same event's games as ids paired with sport ids.
        assertEquals(listOf(7101L to 40L, 7102L to 1L), byNewFeed.map { it.id to it.sportId })
        assertTrue(byNewFeed.all { it.feedKind == FeedKind.LIVE })
        // An event with no live games gives an empty list, not a failure.
        assertEquals(emptyList<Any>(), repository.getGamesLive(true, 501, EnCoefView.DEC, 0L, 0, cutCoef = false))

        assertFalse(repository.hasLiveGames())
        repository.saveLiveGames(LiveResult.Success(byNewFeed))
        // first() takes the flow's current value, which equals a Success wrapping the same list.
        assertEquals(LiveResult.Success(byNewFeed), repository.observeLiveGames().first())
        repository.clearLiveGames()
        assertFalse(repository.hasLiveGames())
    }
}
