package utils

/** Conversions of the app's timestamps. */
object DateUtils {
    /** The timestamp [seconds] (since the epoch) in milliseconds. */
    fun timestampMillis(seconds: Int): Long = seconds * 1000L
}
