package org.melvorix.renbeno.advanced

import app.renbeno.mapper2.TimeTextFormatter
import dates.DateFormatter
import gameusecases.CountTimerUseCase
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.ResourceManager
import timer.BadgeModel
import timer.TimerModel

/** The game clock's rules: the badge's caption and digits, and how the clock counts. */
@RunWith(RobolectricTestRunner::class)
class GameClockTest {
    private val resources = ResourceManager(RuntimeEnvironment.getApplication())

    private fun timer(live: Boolean, played: Long = 0L, beforeStart: Long = 0L, running: Boolean = true) =
        TimerModel(live, played, beforeStart, false, false, "", running, DateFormatter.Time.GameIdConverter(0L))

    @Test
    fun theBadgeShowsDaysBeforeTheStartAndHidesTheClockDuringTransfer() {
        // 90061 s before the start: one day, and 01:01:01 (the day is dropped from the hours)
        assertEquals(
            BadgeModel(resources.getString(R.string.line_time_before, "1"), "01", "01", "01"),
            TimeTextFormatter.buildTimeModel(timer(live = false, beforeStart = 90_061L), false, resources),
        )
        // a started line game counts from zero
        assertEquals("00", TimeTextFormatter.buildTimeModel(timer(live = false, beforeStart = -5L), false, resources)!!.seconds)
        // moving to live: only the caption
        val transfer = TimeTextFormatter.buildTimeModel(timer(live = true, played = 65L), true, resources)!!
        assertEquals(listOf(null, null, null), listOf(transfer.hours, transfer.minutes, transfer.seconds))
        // a live game whose clock hasn't started has no badge
        assertNull(TimeTextFormatter.buildTimeModel(timer(live = true, played = 0L), false, resources))
    }

    @Test
    fun theClockRunsOnlyForARunningLiveGameAndCountsDownToTheStart() = runBlocking {
        assertEquals(listOf(10L, 11L), CountTimerUseCase().count(timer(live = true, played = 10L)).take(2).toList().map { it.timerValue })
        assertEquals(listOf(30L, 29L), CountTimerUseCase().count(timer(live = false, beforeStart = 30L)).take(2).toList().map { it.secondsBeforeStart })
    }
}
