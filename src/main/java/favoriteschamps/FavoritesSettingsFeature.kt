package favoriteschamps

/** The favourites feature's settings part. */
class FavoritesSettingsFeature
