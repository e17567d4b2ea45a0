package org.melvorix.renbeno.advanced.api

/** Which game a game screen opens: its id, sport, sub-game, and whether it is live. */
data class RenbeNoAdvancedScreenParams(
    val gameId: Long,
    val sportId: Long,
    val subGameId: Long,
    val live: Boolean,
)
