package org.melvorix.uikit.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Number formats of the UI kit. */
object DecimalFormatUtils {
    /** Up to two decimals, a dot between them and the whole part, whatever the locale. */
    fun createDecimalFormat(): DecimalFormat = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
}
