package teamdetails

/** A player of a cyber team: nickname, role (or main hero) and photo path. */
data class TeamDetailsPlayer(val name: String, val role: String, val image: String)
