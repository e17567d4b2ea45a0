package aggregator

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the casino's providers. */
class AggregatorProviderLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
