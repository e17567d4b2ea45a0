package live

/** The app's live sports interactor, handed to MainViewModel, which calls none of its members yet. */
class LiveSportsInteractor
