package favoritescore

/** The favourites' core feature (their local store), as the favourites screens take it. */
class FavoritesCoreFeature
