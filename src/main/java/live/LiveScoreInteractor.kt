package live

/** The app's live score interactor, handed to MainViewModel, which calls none of its members yet. */
class LiveScoreInteractor
