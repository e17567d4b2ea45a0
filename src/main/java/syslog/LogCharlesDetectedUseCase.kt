package syslog

/** The app's log charles detected use case, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class LogCharlesDetectedUseCase
