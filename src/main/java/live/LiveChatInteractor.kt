package live

/** The app's live chat interactor, handed to MainViewModel, which calls none of its members yet. */
class LiveChatInteractor
