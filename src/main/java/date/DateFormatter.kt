package date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates and times of the statistic screens. */
object DateFormatter {
    /** [millis] (epoch) in [pattern], in the device's zone. */
    fun format(pattern: String, millis: Long): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /** [timeStamp] (epoch millis) as day and time, on the 24-hour clock when [is24HourFormat]. */
    fun formatTime(is24HourFormat: Boolean, timeStamp: Long): String =
        format(if (is24HourFormat) "dd.MM HH:mm" else "dd.MM h:mm a", timeStamp)

    /** The kinds of dates the statistic back end sends. */
    object Kind {
        /** A game's start, kept as epoch millis. */
        @JvmInline
        value class GameIdConverter(val millis: Long) {
            companion object {
                /** A start in seconds (the back end's) as millis. */
                fun convert(seconds: Long): Long = seconds * 1000

                /** [millis] as a game's start. */
                fun wrap(millis: Long): GameIdConverter = GameIdConverter(millis)
            }
        }
    }
}
