package aggregatorcache

import favoritesdata.FavoritesLocalDataSource

/** Removes the favourite casino games kept on this device; they are loaded again when next asked for. */
class ClearFavoritesCacheUseCase(private val favorites: FavoritesLocalDataSource) {
    fun clear() {
        favorites.clearFavorites()
        favorites.setFavoritesLoaded(false)
        favorites.setUpdateRequired(true)
    }
}
