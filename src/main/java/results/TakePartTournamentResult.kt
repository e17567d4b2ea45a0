package results

/** How asking to take part in a tournament ended. */
sealed interface TakePartTournamentResult {
    data object Success : TakePartTournamentResult
    data object Unauthorized : TakePartTournamentResult
    /** The tournament is not one the user enrolls in from the app. */
    data object NotCrm : TakePartTournamentResult
    /** The back end refused with a [message] meant for the user and its [errorCode]. */
    data class ServerError(val message: String, val errorCode: Int) : TakePartTournamentResult
    data object NotValidRefreshToken : TakePartTournamentResult
    data object Error : TakePartTournamentResult
}
