package syslog

/** The app's log loading time use case, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class LogLoadingTimeUseCase
