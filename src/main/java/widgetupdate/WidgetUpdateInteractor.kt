package widgetupdate

/** The app's widget update interactor, handed to MainViewModel, which calls none of its members yet. */
class WidgetUpdateInteractor
