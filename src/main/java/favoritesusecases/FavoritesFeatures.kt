package favoritesusecases

/** The favourites feature's item part (favourite rows). */
class FavoritesItemFeature

/** The favourites feature's local part (favourites kept on the device). */
class FavoritesLocalFeature

/** The favourites feature's sort part. */
class FavoritesSortFeature

/** The favourites feature's cache part. */
class FavoritesCacheFeature

/** The favourites feature's state part. */
class FavoritesStateFeature

/** The favourites feature's sync part (device and back end). */
class FavoritesSyncFeature

/** The favourites feature's tracking part. */
class FavoritesTrackFeature

/** The favourites feature's screens' part. */
class FavoritesUiFeature
