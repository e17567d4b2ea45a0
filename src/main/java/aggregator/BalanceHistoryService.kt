package aggregator

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the balance history. */
class BalanceHistoryService(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
