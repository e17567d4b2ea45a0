package gamescenarios

import favoritesdomain.FavoritesRepository
import kotlinx.coroutines.flow.Flow
import org.galtalin.aggregator.api.model.Game

/** The user's favourite games, now and after each change. */
class GetFavoriteGamesFlowScenario(private val favoritesRepository: FavoritesRepository, private val endPoint: () -> String) {
    operator fun invoke(): Flow<List<Game>> = favoritesRepository.getFavoriteGamesFlow(false, endPoint())
}

/** The game [gameId] that a link opens in partition [partitionId]. */
class GetGameToOpenScenario(private val favoritesRepository: FavoritesRepository, private val endPoint: () -> String) {
    suspend operator fun invoke(gameId: Long, partitionId: Long): Game =
        favoritesRepository.getGames(setOf(gameId), false, false, endPoint())
            .firstOrNull { it.id == gameId && (partitionId == 0L || it.partitionId == partitionId) }
            ?: throw NoSuchElementException("No game $gameId in partition $partitionId")
}
