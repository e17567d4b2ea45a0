package theme

/** The app's theme interactor, handed to MainViewModel, which calls none of its members yet. */
class ThemeInteractor
