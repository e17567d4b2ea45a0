package responsiblegame

/** The app's responsible game feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class ResponsibleGameFeature
