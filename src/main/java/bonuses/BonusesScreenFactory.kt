package bonuses

/** The app's bonuses screen factory, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class BonusesScreenFactory
