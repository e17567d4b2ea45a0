package content

/** The app's rating interactor, handed to MainViewModel, which calls none of its members yet. */
class RatingInteractor
