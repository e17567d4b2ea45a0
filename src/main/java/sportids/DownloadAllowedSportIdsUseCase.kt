package sportids

/** The app's download allowed sport ids use case, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class DownloadAllowedSportIdsUseCase
