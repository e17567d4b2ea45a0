package favoritegamesdata

/** The favourite games' repository, as the favourites' graph takes it. */
class FavoriteGameRepository
