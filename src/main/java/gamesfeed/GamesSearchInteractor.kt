package gamesfeed

/** The app's games search interactor, handed to MainViewModel, which calls none of its members yet. */
class GamesSearchInteractor
