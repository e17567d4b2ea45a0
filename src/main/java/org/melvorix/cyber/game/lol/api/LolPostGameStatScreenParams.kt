package org.melvorix.cyber.game.lol.api

/** What the LoL post-game stats screen opens: game [gameId]. */
data class LolPostGameStatScreenParams(val gameId: Long)
