package info

/** The app's info feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class InfoFeature
