package time

/** A span of time as the screens carry it, in a given unit. */
sealed interface TimeModel {
    /** A time offset. */
    sealed interface Interval : TimeModel {
        /** An offset of [value] seconds. */
        data class Seconds(val value: Long) : Interval
    }
}
