package specialevent

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the special event screens. */
class SpecialEventLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
