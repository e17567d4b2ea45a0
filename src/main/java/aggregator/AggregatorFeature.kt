package aggregator

/** The app's aggregator feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class AggregatorFeature
