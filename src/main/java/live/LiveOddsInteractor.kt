package live

/** The app's live odds interactor, handed to MainViewModel, which calls none of its members yet. */
class LiveOddsInteractor
