package support

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the support screens. */
class SupportLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
