package dayexpress

/** The app's day express screen factory, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class DayExpressScreenFactory
