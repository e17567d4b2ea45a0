package org.galtalin.aggregator.impl.favorite.domain.usecases

import favoritesdomain.FavoritesRepository
import org.galtalin.aggregator.api.model.Game

/** Adds a game to the user's favourites, or removes it when it is one. */
class FavoritesScenario(private val favoritesRepository: FavoritesRepository) {
    suspend operator fun invoke(game: Game, isFavorite: Boolean, subcategoryId: Int) =
        if (isFavorite) favoritesRepository.removeFavorite(game.id, game.brandsApi, subcategoryId)
        else favoritesRepository.addFavorite(game, game.brandsApi, subcategoryId)
}

/** The ids of the user's favourite games, as they change; none for a guest. */
class FavoriteStateScenario(private val favoritesRepository: FavoritesRepository, private val endPoint: () -> String) {
    operator fun invoke() = favoritesRepository.getFavoriteGamesFlow(false, endPoint())
}
