package shortcuts

/** The app's app shortcuts interactor, handed to MainViewModel, which calls none of its members yet. */
class AppShortcutsInteractor
