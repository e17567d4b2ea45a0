package support

/** The app's support chat interactor, handed to MainViewModel, which calls none of its members yet. */
class SupportChatInteractor
