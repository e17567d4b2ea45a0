package settings

/** The app's settings as the graph hands them to its error handler; it reads nothing from them yet. */
class AppSettings
