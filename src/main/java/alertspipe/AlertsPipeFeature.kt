package alertspipe

/** The app's alerts pipe feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class AlertsPipeFeature
