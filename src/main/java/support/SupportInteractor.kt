package support

/** The app's support interactor, handed to MainViewModel, which calls none of its members yet. */
class SupportInteractor
