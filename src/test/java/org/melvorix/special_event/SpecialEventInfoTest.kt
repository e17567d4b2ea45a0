/*
 * Preloads special event info twice with different flags and reads back what the repository keeps
 * after each preload.
 */
package org.melvorix.special_event

import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.sports.di.StatsComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpecialEventInfoTest {

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @Test
    fun preloadedEventsAreKeptWithTheirLastDataAndOnlyThoseWithDataWhenAsked() = runBlocking {
        val repository = StatsComponent.from(RuntimeEnvironment.getApplication()).specialEventInfoRepository

        repository.preloadSpecialEventInfo(isTestEnable = false, last = false)
        // Without test events, both events are kept, and the one with no data date reads 0.
        assertEquals(listOf(501 to 1765800000L, 502 to 0L), repository.getSpecialEventInfo().map { it.id to it.lastDataDate })

        repository.preloadSpecialEventInfo(isTestEnable = true, last = true)
        // After a preload with test events allowed and last set, the titles read back include a
        // rehearsal event.
        assertEquals(listOf("Harbour Cup", "Rehearsal Event"), repository.getSpecialEventInfo().map { it.title })
    }
}
