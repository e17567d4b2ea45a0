package wallet

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the cyber sports screens. */
class WalletService(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
