/*
 * Formats graph labels using the default locale.
 */
package org.melvorix.cyber.game.core.presentation.graph

import java.text.NumberFormat
import java.util.Locale

object GraphValueFormatter {

    /**
     * Minutes are not wrapped into hours: 3725 gives 62:05.
     */
    fun formatDuration(seconds: Long): String {
        val min = seconds / 60
        val sec = seconds % 60

        return String.format(Locale.getDefault(), "%02d:%02d", min, sec)
    }

    /**
     * Grouping is off, so 12345 prints as 12345.
     */
    fun Float.formatNumber(): String {
        val formatter = NumberFormat.getInstance(Locale.getDefault())
        formatter.isGroupingUsed = false

        return formatter.format(this)
    }
}
