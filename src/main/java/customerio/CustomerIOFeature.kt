package customerio

/** The app's CustomerIO feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class CustomerIOFeature
