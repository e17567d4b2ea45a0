package tips

/** The app's tips feed interactor, handed to MainViewModel, which calls none of its members yet. */
class TipsFeedInteractor
