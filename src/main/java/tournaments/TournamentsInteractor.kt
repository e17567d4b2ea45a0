package tournaments

/** The app's tournaments interactor, handed to MainViewModel, which calls none of its members yet. */
class TournamentsInteractor
