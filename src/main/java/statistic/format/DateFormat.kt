/*
 * Positive timestamps become dd.MM.yyyy text; null, zero or negatives give empty.
 */
package statistic.format

import date.DateFormatter

fun Long?.formatDate(): String {
    return if (this != null && this > 0) {
        DateFormatter.format("dd.MM.yyyy", this)
    } else {
        ""
    }
}
