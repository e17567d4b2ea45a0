package account

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the account screen. */
class AccountLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
