package coupon

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the app's start. */
class CouponService(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
