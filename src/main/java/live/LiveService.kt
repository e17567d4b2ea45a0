package live

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the bets made. */
class LiveService(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
