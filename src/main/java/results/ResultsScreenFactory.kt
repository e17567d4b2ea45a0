package results

/** The app's results screen factory, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class ResultsScreenFactory
