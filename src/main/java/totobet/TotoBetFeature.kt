package totobet

/** The app's toto bet feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class TotoBetFeature
