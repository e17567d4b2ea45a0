package content

/** The app's notifications interactor, handed to MainViewModel, which calls none of its members yet. */
class NotificationsInteractor
