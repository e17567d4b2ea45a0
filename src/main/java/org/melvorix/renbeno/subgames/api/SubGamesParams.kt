package org.melvorix.renbeno.subgames.api

/** Which game's sub-games and markets a sub-games list shows, in the graph [componentKey] names. */
data class SubGamesParams(
    val gameId: Long,
    val live: Boolean,
    val mainGameId: Long,
    val sportId: Long,
    val subGameId: Long,
    val componentKey: String,
)
