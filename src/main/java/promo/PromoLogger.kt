package promo

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the promo screens. */
class PromoLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
