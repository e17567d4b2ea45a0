package database

/** The app's database source, as the favourites' graph takes it. */
class DataBaseSource
