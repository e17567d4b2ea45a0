package gamesbonuses

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the games' bonuses. */
class GamesBonusesLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
