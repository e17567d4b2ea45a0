package push

/** The app's push subscription interactor, handed to MainViewModel, which calls none of its members yet. */
class PushSubscriptionInteractor
