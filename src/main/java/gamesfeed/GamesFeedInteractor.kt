package gamesfeed

/** The app's games feed interactor, handed to MainViewModel, which calls none of its members yet. */
class GamesFeedInteractor
