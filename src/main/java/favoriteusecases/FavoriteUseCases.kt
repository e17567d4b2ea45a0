package favoriteusecases

import favoritesdomain.FavoritesRepository
import org.galtalin.aggregator.api.model.Game

/** Adds [game] to the user's favourites. */
class AddFavoriteUseCase(private val favoritesRepository: FavoritesRepository) {
    suspend operator fun invoke(game: Game) = favoritesRepository.addFavorite(game, game.brandsApi, 0)
}

/** Takes [game] out of the user's favourites. */
class RemoveFavoriteUseCase(private val favoritesRepository: FavoritesRepository) {
    suspend operator fun invoke(game: Game) = favoritesRepository.removeFavorite(game.id, game.brandsApi, 0)
}
