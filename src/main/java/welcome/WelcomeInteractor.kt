package welcome

/** The app's welcome interactor, handed to MainViewModel, which calls none of its members yet. */
class WelcomeInteractor
