package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats a game's start for its card, and reads the birth dates typed on the profile-edit screens. */
object DateFormatter {
    /** A game's start. */
    sealed interface StartMatchTime {
        val seconds: Long
    }

    object Time {
        /** A start given as seconds since the epoch. */
        data class GameIdConverter(override val seconds: Long) : StartMatchTime
    }

    /** The start as "dd.MM HH:mm" or, without the 24-hour format, "dd.MM h:mm a"; empty when unknown. */
    fun formatDateStart(show24: Boolean, time: StartMatchTime): String {
        if (time.seconds <= 0L) return ""
        val pattern = if (show24) "dd.MM HH:mm" else "dd.MM h:mm a"
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time.seconds * 1000L))
    }

    /** [date] read with [pattern] in the device's time zone; a date that doesn't match fails with a ParseException. */
    fun parseDate(date: String, pattern: String): Date = SimpleDateFormat(pattern, Locale.getDefault()).parse(date)
        ?: throw java.text.ParseException(date, 0)

    /** A date typed as dd.MM.yyyy, in the back end's form (yyyy-MM-dd); null when it is no such date or not yet past. */
    fun toBackendDate(text: String): String? {
        val date = runCatching { SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).apply { isLenient = false }.parse(text.trim()) }.getOrNull()
        return date?.takeIf { it.before(Date()) }?.let { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(it) }
    }
}
