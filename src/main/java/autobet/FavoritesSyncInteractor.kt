package autobet

/** The app's favorites sync interactor, handed to MainViewModel, which calls none of its members yet. */
class FavoritesSyncInteractor
