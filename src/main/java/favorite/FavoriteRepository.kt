package favorite

/** The favourites store handed to the main statistic's view model; the screen marks no favourites through it. */
class FavoriteRepository
