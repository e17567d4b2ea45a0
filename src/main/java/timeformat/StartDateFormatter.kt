package timeformat

import dates.DateFormatter

/** A game's start for the screen's caption. */
object StartDateFormatter {
    /** [startSeconds] (seconds since the epoch) as a date and time, 24-hour when [show24]. */
    fun format(startSeconds: Long, show24: Boolean): String =
        DateFormatter.formatDateStart(show24, DateFormatter.Time.GameIdConverter(startSeconds))
}
