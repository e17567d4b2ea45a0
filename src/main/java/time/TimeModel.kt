package time

/** A span of time as the screens carry it, in a given unit. */
sealed interface TimeModel {
    /** A length of time. */
    sealed interface Duration : TimeModel {
        /** [millis] milliseconds, as time left. */
        data class Value(override val millis: Long) : Duration, core.time.models.TimeLeft
    }

    /** A time offset. */
    sealed interface Interval : TimeModel {
        /** An offset of [value] seconds. */
        data class Seconds(val value: Long) : Interval
    }
}
