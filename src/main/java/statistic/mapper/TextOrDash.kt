/*
 * Returns a dash for a null or empty string, and the string itself otherwise.
 */
package statistic.mapper

fun String?.orDash(): String = if (this.isNullOrEmpty()) "-" else this
