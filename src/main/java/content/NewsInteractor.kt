package content

/** The app's news interactor, handed to MainViewModel, which calls none of its members yet. */
class NewsInteractor
