package rules

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the coupon. */
class RulesService(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
