/*
 * Maps a style string to PopularScreenStyleConfigType; only an exact "popularClassic" gives
 * POPULAR_CLASSIC, and every other string gives POPULAR_DASHBOARD.
 */
package app.remoteconfig.mapping

import org.melvorix.remoteconfig.domain.models.PopularScreenStyleConfigType

public fun String.toPopularScreenStyle(): PopularScreenStyleConfigType = when (this) {
    "popularClassic" -> PopularScreenStyleConfigType.POPULAR_CLASSIC
    "popularDashboard" -> PopularScreenStyleConfigType.POPULAR_DASHBOARD
    else -> PopularScreenStyleConfigType.POPULAR_DASHBOARD
}
