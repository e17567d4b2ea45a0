package timediff

/** The app's local time diff use case, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class LocalTimeDiffUseCase
