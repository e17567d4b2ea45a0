package tournamentpersonalinfo

/** The signed-in user's standing in a tournament: [place] and [points]. */
data class TournamentPersonalInfo(val userId: Long, val place: Int, val points: Double)
