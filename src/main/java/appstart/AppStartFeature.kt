package appstart

/**
 * The app's start-up work.
 */
class AppStartFeature(val startupHandler: StartupHandler)
