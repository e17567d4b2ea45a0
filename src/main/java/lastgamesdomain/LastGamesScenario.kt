package lastgamesdomain

import lastgamesdata.LastGames
import org.melvorix.statistic.lastgames.data.repository.LastGameRepositoryImpl

/** Both teams' last games before a game. */
class LastGamesScenario(private val repository: LastGameRepositoryImpl) {
    suspend operator fun invoke(gameId: String): LastGames = repository.getLastGames(gameId)
}
