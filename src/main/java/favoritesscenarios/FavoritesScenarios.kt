package favoritesscenarios

/** The favourites feature's data part. */
class FavoritesDataFeature

/** The favourites feature's events part (favourite games of the line and live). */
class FavoritesEventFeature

/** The favourites feature's back-end part. */
class FavoritesRemoteFeature

/** The favourites feature's repository part. */
class FavoritesRepositoryFeature

/** The favourites feature's search part. */
class FavoritesSearchFeature

/** The favourites feature's scenario that follows or unfollows a team. */
class UpdateFavoriteTeamScenario
