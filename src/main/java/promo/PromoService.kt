package promo

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the express events. */
class PromoService(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
