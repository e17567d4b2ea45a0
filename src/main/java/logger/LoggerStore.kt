package logger

/** The app's logger store as the graph hands it on; its users read nothing from it yet. */
class LoggerStore
