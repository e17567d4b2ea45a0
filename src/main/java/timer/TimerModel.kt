package timer

import dates.DateFormatter

/** A game's clock: played time for a live game, time to the start for a line game. */
data class TimerModel(
    val isLive: Boolean,
    /** Seconds played (live). */
    val timerValue: Long,
    /** Seconds to the start (line); negative once started. */
    val secondsBeforeStart: Long,
    val isTimeBackward: Boolean,
    val isTimeHidden: Boolean,
    /** Added minutes of a period, e.g. "3"; empty when none. */
    val additionalTime: String,
    /** Whether the clock runs (a live game between periods stops it). */
    val isRunning: Boolean,
    /** The game's start. */
    val timestamp: DateFormatter.Time.GameIdConverter,
)
