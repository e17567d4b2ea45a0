package logger

/** The app's logger service as the graph hands it on; its users read nothing from it yet. */
class LoggerService
