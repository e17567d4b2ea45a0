package account

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the balance updates. */
class UpdateBalanceLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
