/*
 * Checks the virtual-games category page stream that the stats graph builds, and the live-game
 * event stream use case behind its live games. firstPage takes the first page the stream emits for
 * the given params. The tests then read the page's top, topChamps and liveTop parts, each a
 * Result, so one part can fail while the others succeed. The last test builds
 * GetGameEventStreamUseCase by hand with a short refresh and a loader that counts its calls.
 */
package org.melvorix.cyber.section.virtualgamescategories

import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import gamemodels.ChampGameModel
import org.melvorix.betting.event_card.domain.usecase.GetGameEventStreamUseCase
import org.melvorix.cyber.section.api.virtualgamescategories.VirtualGameCategoryParams
import org.melvorix.sports.di.StatsComponent
import org.melvorix.ui_common.utils.retry.exception.ClientThrowable
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A virtual-games category's page stream, made by the stats graph over the stand-in's virtual section. */
@RunWith(RobolectricTestRunner::class)
class VirtualGameCategoryStreamTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /**
     * runBlocking with a 10 s timeout makes a stream that never emits fail the test instead of
     * hanging it.
     */
    private fun firstPage(params: VirtualGameCategoryParams) = runBlocking {
        withTimeout(10_000) { StatsComponent.from(app).virtualGameCategoryStreamScenario()(params).first() }
    }

    @Test
    fun aCategoryShowsItsDisciplinesTopChampsAndLiveGamesBySport() {
        // The count is taken before the page is read, so the check below measures only this page's
        // requests.
        val liveGamesReads = BackendServer.requestCount("GET", LIVE_GAMES)
        val page = firstPage(VirtualGameCategoryParams(categoryId = 1, sportIds = listOf(102, 103)))

        // the page's live games are read once, by its top events, not again by their stream
        assertEquals(liveGamesReads + 1, BackendServer.requestCount("GET", LIVE_GAMES))

        assertEquals(listOf("FIFA", "PES"), page.top.getOrThrow().map { it.sport.name })
        // only the category's championships, most live games first
        assertEquals(listOf("Virtual Premier" to 2L, "Virtual Derby" to 1L), page.topChamps.getOrThrow().map { it.name to it.gamesCount })
        val live = page.liveTop.getOrThrow()
        // Live games are grouped per championship, following the category's sport order: 102 then
        // 103.
        assertEquals(listOf(102L, 103L), live.map { it.sportId })
        assertEquals(listOf("Virtual Premier", "Virtual Derby"), live.map { it.champName })
        // Virtual Premier holds games 85001 and 85002 and Virtual Derby holds 85003. The two-game
        // championship comes first.
        assertEquals(listOf(listOf(85001L, 85002L), listOf(85003L)), live.map { champ -> champ.games.map { it.id } })
        assertEquals(listOf("2:1", "0:0"), live[0].games.map { it.score })
        assertEquals("static/img/sports/pes.png", live[1].sportImageUrl)
    }

    @Test
    fun anUnknownDisciplineFailsTheDisciplinesAloneAndAnUnknownCategoryHasNoLiveGames() {
        // Sport 999 is unknown, and category 9 has no championships or live games.
        val page = firstPage(VirtualGameCategoryParams(categoryId = 9, sportIds = listOf(102, 999)))

        // the back end refuses the unknown sport (404): a client error, not retried
        assertTrue(page.top.exceptionOrNull().toString(), page.top.exceptionOrNull() is ClientThrowable)
        // getOrThrow succeeds, so these parts stay successful and empty even though top failed.
        assertEquals(emptyList<Any>(), page.topChamps.getOrThrow())
        assertEquals(emptyList<Any>(), page.liveTop.getOrThrow())
    }

    @Test
    fun theLiveGamesJustReadComeFirstAndAreReadAgainOnTheRefreshOnly() {
        val read = ChampGameModel(85001, 9001, "Virtual Premier", 102, "A", "B", 0, "2:1")
        var loads = 0
        // A 10 ms refresh and a loader that counts its calls and returns each game with the score
        // "3:1". A reloaded page can therefore be told apart from the games passed in.
        val stream = GetGameEventStreamUseCase(liveRefreshMillis = 10, loadLiveGames = { games -> loads++; games.map { it.copy(score = "3:1") } })

        // take(2) stops collection after two pages, so no later refresh runs. The 5 s timeout
        // fails the test instead of letting it hang.
        val pages = runBlocking { withTimeout(5_000) { stream(listOf(read)).take(2).toList() } }

        // The first page is the games as passed in, with score "2:1". The second comes after one
        // refresh, with "3:1".
        assertEquals(listOf("2:1", "3:1"), pages.map { it.single().score })
        // Only one load means the first page was emitted without calling the loader.
        assertEquals(1, loads)
    }

    private companion object {
        /**
         * The path whose GET requests the first test counts.
         */
        const val LIVE_GAMES = "/cyberGame/v1/live/champGames"
    }
}
