package org.melvorix.cyber.section.virtualgamescategories

import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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

    private fun firstPage(params: VirtualGameCategoryParams) = runBlocking {
        withTimeout(10_000) { StatsComponent.from(app).virtualGameCategoryStreamScenario()(params).first() }
    }

    @Test
    fun aCategoryShowsItsDisciplinesTopChampsAndLiveGamesBySport() {
        val page = firstPage(VirtualGameCategoryParams(categoryId = 1, sportIds = listOf(102, 103)))

        assertEquals(listOf("FIFA", "PES"), page.top.getOrThrow().map { it.sport.name })
        // only the category's championships, most live games first
        assertEquals(listOf("Virtual Premier" to 2L, "Virtual Derby" to 1L), page.topChamps.getOrThrow().map { it.name to it.gamesCount })
        val live = page.liveTop.getOrThrow()
        assertEquals(listOf(102L, 103L), live.map { it.sportId })
        assertEquals(listOf("Virtual Premier", "Virtual Derby"), live.map { it.champName })
        assertEquals(listOf(listOf(85001L, 85002L), listOf(85003L)), live.map { champ -> champ.games.map { it.id } })
        assertEquals(listOf("2:1", "0:0"), live[0].games.map { it.score })
        assertEquals("static/img/sports/pes.png", live[1].sportImageUrl)
    }

    @Test
    fun anUnknownDisciplineFailsTheDisciplinesAloneAndAnUnknownCategoryHasNoLiveGames() {
        val page = firstPage(VirtualGameCategoryParams(categoryId = 9, sportIds = listOf(102, 999)))

        // the back end refuses the unknown sport (404): a client error, not retried
        assertTrue(page.top.exceptionOrNull().toString(), page.top.exceptionOrNull() is ClientThrowable)
        assertEquals(emptyList<Any>(), page.topChamps.getOrThrow())
        assertEquals(emptyList<Any>(), page.liveTop.getOrThrow())
    }
}
