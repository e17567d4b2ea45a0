package finbet

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the financial bets. */
class FinBetLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
