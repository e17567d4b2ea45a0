package live

/** The app's live tv interactor, handed to MainViewModel, which calls none of its members yet. */
class LiveTvInteractor
