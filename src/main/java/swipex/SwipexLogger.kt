package swipex

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the swipex screen. */
class SwipexLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
