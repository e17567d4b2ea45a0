package aggregator

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the casino's promo screens. */
class AggregatorPromoLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
