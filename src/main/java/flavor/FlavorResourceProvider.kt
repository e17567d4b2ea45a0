package flavor

/** The app's flavor resource provider, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class FlavorResourceProvider
