package tournamentresults

/** A line of a tournament's table: the [place] of the user [userId] with [points]. */
data class TournamentResult(val place: Int, val userId: Long, val points: Double)
