package gameid

/** The app's get game id use case provider, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class GetGameIdUseCaseProvider
