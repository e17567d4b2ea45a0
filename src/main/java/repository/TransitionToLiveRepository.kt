package repository

/** A line game's move to the live feed. */
interface TransitionToLiveRepository {
    /** The live id of line game [gameId], or null while it hasn't reached live. */
    suspend fun liveGameId(gameId: Long): Long?
}
