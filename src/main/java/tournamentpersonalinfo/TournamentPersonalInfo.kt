package tournamentpersonalinfo

/**
 * The signed-in user's standing in a tournament: [position] in its table with [score] points,
 * whether the user takes part, has reached a prize place ([isAchieved]) and so can get a prize.
 */
data class TournamentPersonalInfo(
    val position: Int,
    val score: Double,
    val isAchieved: Boolean,
    val isParticipate: Boolean,
    val canGetPrize: Boolean,
)
