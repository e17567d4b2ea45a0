package gamesfeed

/** The app's games filter interactor, handed to MainViewModel, which calls none of its members yet. */
class GamesFilterInteractor
