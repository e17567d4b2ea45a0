package onexgames

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the in-house games' categories. */
class OneXGamesFatmanLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
