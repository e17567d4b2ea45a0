package formatting

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the user reads them. */
object DateFormatter {
    /** [dateTime] (epoch millis) as day and time, on the 24-hour clock when [is24HourFormat]. */
    fun formatDate(is24HourFormat: Boolean, dateTime: Long): String =
        SimpleDateFormat(if (is24HourFormat) "dd.MM.yyyy HH:mm" else "dd.MM.yyyy hh:mm a", Locale.getDefault())
            .format(Date(dateTime))

    /** A duration of [time] seconds as minutes and seconds, "m:ss". */
    fun formatTime(time: Long): String = String.format(Locale.ROOT, "%d:%02d", time / 60, time % 60)
}
