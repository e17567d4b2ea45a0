package popular

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the popular screen. */
class PopularFatmanLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
