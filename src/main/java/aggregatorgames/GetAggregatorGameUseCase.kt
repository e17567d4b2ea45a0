package aggregatorgames

import favoritesdomain.FavoritesRepository
import org.galtalin.aggregator.api.model.Game

/** A casino game by its id, from the casino's game lists; null when the back end has none of that id. */
class GetAggregatorGameUseCase(private val favoritesRepository: FavoritesRepository, private val endPoint: () -> String) {
    suspend operator fun invoke(gameId: Long): Game? =
        favoritesRepository.getGames(setOf(gameId), test = false, brandsApi = false, endPoint = endPoint()).firstOrNull()
}
