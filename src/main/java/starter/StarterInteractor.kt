package starter

/** The app's starter interactor, handed to MainViewModel, which calls none of its members yet. */
class StarterInteractor
