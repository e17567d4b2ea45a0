package lastgamesdomain

import org.melvorix.statistic.lastgames.data.repository.LastGameRepositoryImpl
import statistic.data.ShortGameResponse

/** The last games of one team tab of a game: [page] 0 the first team's, 1 the second's. */
class LastGamesDelegate(private val repository: LastGameRepositoryImpl) {
    suspend fun lastGames(gameId: String, page: Int): List<ShortGameResponse> =
        repository.getLastGames(gameId).let { if (page == 0) it.teamOne else it.teamTwo }
}
