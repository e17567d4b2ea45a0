package app.renbeno.mapper2

import timer.TimerModel

/** A live game's clock as shown: the seconds played, or left in the period when it counts down. */
object TimerStateMapper {
    data class TimerState(val seconds: Long)

    fun toTimerState(model: TimerModel): TimerState = TimerState(maxOf(model.timerValue, 0L))
}
