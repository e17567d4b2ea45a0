package gamemodels

/** An event of a live game (a goal): for the first team or the second, its minute, its player's name and id. */
data class GameEvent(val teamOne: Boolean, val minute: Int, val player: String, val playerId: String)
