package onlinecall

/** The app's online call feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class OnlineCallFeature
