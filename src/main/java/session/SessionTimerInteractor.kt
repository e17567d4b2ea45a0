package session

/** The app's session timer interactor, handed to MainViewModel, which calls none of its members yet. */
class SessionTimerInteractor
