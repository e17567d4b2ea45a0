package screendata

/** The screen data given to the call-order screen; it keeps its data in its own state. */
class ScreenDataProvider
