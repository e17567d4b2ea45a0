package aggregator

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the VIP cashback. */
class VipCashbackLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
