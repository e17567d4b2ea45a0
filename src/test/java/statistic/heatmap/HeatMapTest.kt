/*
 * Checks the heat-map repository obtained through `StatsComponent` against `BackendServer`.
 * `getHeatMap` returns a 3×3 grid of action counts per pitch cell, and all zeros for a game
 * without actions. For an unknown game it throws an `IllegalStateException` whose message is the
 * back end's reason. `runBlocking` drives the suspend call on the test thread.
 */
package statistic.heatmap

import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.sports.di.StatsComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HeatMapTest {
    private val heatMaps get() = StatsComponent.from(RuntimeEnvironment.getApplication()).statisticCore.matchFeature.heatMapRepository

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @Test
    fun aTeamsHeatMapCountsItsActionsACellOfThePitch() {
        assertEquals(listOf(listOf(1, 1, 0), listOf(1, 2, 4), listOf(1, 1, 1)), runBlocking { heatMaps.getHeatMap("7001", "9001") })
        assertEquals(listOf(listOf(0, 0, 0), listOf(0, 0, 0), listOf(0, 0, 0)), runBlocking { heatMaps.getHeatMap("7002", "9001") })
    }

    @Test
    fun anUnknownGamesHeatMapFailsWithTheBackEndsReason() {
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { heatMaps.getHeatMap("7999", "9001") } }
        assertEquals("Unknown game 7999", error.message)
    }
}
