package org.melvorix.renbeno.markets.api.navigation

/** The game whose markets a page shows: the game [gameId], its sub-game [subGameId], its sport and whether it is live. */
data class MarketsParams(val gameId: Long, val subGameId: Long, val sportId: Long, val live: Boolean)
