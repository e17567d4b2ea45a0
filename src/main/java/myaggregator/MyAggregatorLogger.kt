package myaggregator

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the user's own casino screen. */
class MyAggregatorLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
