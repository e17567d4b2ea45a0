package statistic.domain

/** A team of a statistic game: its name, image, red cards, id and, in a doubles game, its players. */
data class TeamInfo(
    val name: String,
    val image: String,
    val redCards: Int,
    val id: String,
    val players: List<PlayerInfo>,
)

/** A player of a doubles team: the image and id. */
data class PlayerInfo(val image: String, val id: String)
