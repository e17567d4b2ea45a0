package search

/** The app's search feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class SearchFeature
