package favoritesdata

/** The favourite champs' and teams' repository, as the favourites' graph takes it. */
class FavoritesRepository
