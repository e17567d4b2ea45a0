package balance

/** The app's user auth interactor, handed to MainViewModel, which calls none of its members yet. */
class UserAuthInteractor
