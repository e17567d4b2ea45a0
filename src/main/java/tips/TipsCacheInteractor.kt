package tips

/** The app's tips cache interactor, handed to MainViewModel, which calls none of its members yet. */
class TipsCacheInteractor
