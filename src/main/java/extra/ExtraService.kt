package extra

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the cashback. */
class ExtraService(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
