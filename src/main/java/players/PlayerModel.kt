package players

/** A player picked in the bet constructor, for the first ([team] 0) or second (1) team. */
data class PlayerModel(val id: Long, val name: String, val team: Int)
