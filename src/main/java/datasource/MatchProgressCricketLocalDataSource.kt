package datasource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import org.melvorix.statistic.match_progress.match_progress_cricket.data.CricketInning

/** The cricket games' progress last loaded, by game id, kept while the app runs: the screen's pages read their inning here. */
class MatchProgressCricketLocalDataSource {
    private val innings = MutableStateFlow<Map<String, List<CricketInning>>>(emptyMap())

    fun put(gameId: String, gameInnings: List<CricketInning>) = innings.update { it + (gameId to gameInnings) }

    /** Game [gameId]'s innings; null until loaded. */
    fun observe(gameId: String): Flow<List<CricketInning>?> = innings.map { it[gameId] }
}
