package autobet

/** The app's sports counter interactor, handed to MainViewModel, which calls none of its members yet. */
class SportsCounterInteractor
