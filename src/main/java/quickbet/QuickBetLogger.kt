package quickbet

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the quick bet. */
class QuickBetLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
