package games

/** The app's games interactor, handed to MainViewModel, which calls none of its members yet. */
class GamesInteractor
