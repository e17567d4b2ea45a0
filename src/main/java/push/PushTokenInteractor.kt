package push

/** The app's push token interactor, handed to MainViewModel, which calls none of its members yet. */
class PushTokenInteractor
