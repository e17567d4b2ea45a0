package widget

/** The app's widget interactor, handed to MainViewModel, which calls none of its members yet. */
class WidgetInteractor
