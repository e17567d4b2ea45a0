package games

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the games screens. */
class GamesFatmanLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
