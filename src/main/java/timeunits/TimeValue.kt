package timeunits

/** A length of time in a given unit. */
sealed interface TimeValue {
    sealed interface Duration : TimeValue {
        fun toMillis(): Long

        data class Seconds(val value: Long) : Duration {
            override fun toMillis(): Long = value * 1000L
        }
    }

    /** A moment or span given in one unit, as a feed gives it. */
    sealed interface Type : TimeValue {
        data class Millis(val value: Long) : Type
    }
}
