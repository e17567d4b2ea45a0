package personal

/** The app's personal feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class PersonalFeature
