/*
 * Maps a tab name to PopularTabsType by exact, case-sensitive match. "casino" maps to AGGREGATOR,
 * and any unrecognised string yields UNKNOWN rather than null.
 */
package app.remoteconfig.mapping

import org.melvorix.remoteconfig.domain.models.PopularTabsType

public fun String.toPopularTabsType(): PopularTabsType = when (this) {
    "esports" -> PopularTabsType.ESPORTS
    "casino" -> PopularTabsType.AGGREGATOR
    "express" -> PopularTabsType.EXPRESS
    "xgames" -> PopularTabsType.XGAMES
    "line" -> PopularTabsType.LINE
    "live" -> PopularTabsType.LIVE
    "virtual" -> PopularTabsType.VIRTUAL
    "champsline" -> PopularTabsType.CHAMPSLINE
    "champslive" -> PopularTabsType.CHAMPSLIVE
    else -> PopularTabsType.UNKNOWN
}
