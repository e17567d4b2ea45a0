package favoritesnavigation

/** The favourites feature's navigation part. */
class FavoritesNavigationFeature
