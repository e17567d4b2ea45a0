package teamgames

/** The app's team games screen factory, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class TeamGamesScreenFactory
