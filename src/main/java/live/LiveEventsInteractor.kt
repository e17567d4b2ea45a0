package live

/** The app's live events interactor, handed to MainViewModel, which calls none of its members yet. */
class LiveEventsInteractor
