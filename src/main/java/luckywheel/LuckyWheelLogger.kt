package luckywheel

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the lucky wheel. */
class LuckyWheelLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
