package search

/** The app's search interactor, handed to MainViewModel, which calls none of its members yet. */
class SearchInteractor
