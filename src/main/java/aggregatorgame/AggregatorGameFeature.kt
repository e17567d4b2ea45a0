package aggregatorgame

/** The app's aggregator game feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class AggregatorGameFeature
