package content

/** The app's favorites loader, handed to MainViewModel, which calls none of its members yet. */
class FavoritesLoader
