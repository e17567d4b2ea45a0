package formatting

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Dates of the personal data as the user reads them. */
class DateFormatProvider {
    /** A back-end date (yyyy-MM-dd) as dd.MM.yyyy; a blank one stays blank, one in another form is shown as it is. */
    fun formatBirthDate(date: String): String {
        if (date.isBlank()) return ""
        val parser = SimpleDateFormat(BACKEND_PATTERN, Locale.ROOT).apply { isLenient = false }
        return try {
            SimpleDateFormat(DISPLAY_PATTERN, Locale.ROOT).format(parser.parse(date)!!)
        } catch (e: ParseException) {
            date
        }
    }

    private companion object {
        const val BACKEND_PATTERN = "yyyy-MM-dd"
        const val DISPLAY_PATTERN = "dd.MM.yyyy"
    }
}
