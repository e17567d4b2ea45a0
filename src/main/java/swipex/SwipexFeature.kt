package swipex

/** The app's swipex feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class SwipexFeature
