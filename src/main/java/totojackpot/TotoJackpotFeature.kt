package totojackpot

/** The app's toto jackpot feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class TotoJackpotFeature
