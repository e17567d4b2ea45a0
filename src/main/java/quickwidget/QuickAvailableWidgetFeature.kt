package quickwidget

/** The app's quick available widget feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class QuickAvailableWidgetFeature
