package cybergames

/** The app's cyber games screen factory, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class CyberGamesScreenFactory
