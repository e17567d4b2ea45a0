/*
 * Sends the game-card events to the sink as an event name and a map of string values, turning ids
 * and flags into strings. Both open methods send the same event. The category variant adds
 * category_id.
 */
package gameslogging

import org.melvorix.analytics.domain.AnalyticsSink

/** The fatman log of the casino's game cards: opening, favourites, "all" of a row. */
class AggregatorGamesFatmanLogger(private val sink: AnalyticsSink) {
    fun logGameOpen(screenName: String, gameId: Int, screen: String) {
        sink.send("fatman_4020", mapOf("screen" to screenName, "game_id" to gameId.toString(), "place" to screen))
    }

    fun logGameOpenWithCategory(screenName: String, gameId: Int, categoryId: Int, screen: String) {
        // screenName goes under "screen" and the screen argument under "place", the same as in
        // logGameOpen.
        sink.send("fatman_4020", mapOf("screen" to screenName, "game_id" to gameId.toString(), "category_id" to categoryId.toString(), "place" to screen))
    }

    fun logFavoriteClick(screenName: String, gameId: Int, isFavorite: Boolean) {
        sink.send("fatman_4021", mapOf("screen" to screenName, "game_id" to gameId.toString(), "favorite" to isFavorite.toString()))
    }

    fun logAllClick(screenName: String, partitionId: Int) {
        sink.send("fatman_4022", mapOf("screen" to screenName, "partition_id" to partitionId.toString()))
    }
}
