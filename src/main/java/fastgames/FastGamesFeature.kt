package fastgames

/** The app's fast games feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class FastGamesFeature
