package balance

/** The app's feedback interactor, handed to MainViewModel, which calls none of its members yet. */
class FeedbackInteractor
