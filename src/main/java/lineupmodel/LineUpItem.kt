package lineupmodel

/** One team's line-up for a game: its formation and its players in the order the back end gives. */
data class LineUpItem(
    val teamId: Long,
    val teamName: String,
    val formation: String,
    val players: List<LineUpPlayer>,
)

/** A player of a line-up: shirt [number], [position] code (GK, DF, MF, FW) and whether a substitute. */
data class LineUpPlayer(
    val name: String,
    val number: Int,
    val position: String,
    val substitute: Boolean,
)
