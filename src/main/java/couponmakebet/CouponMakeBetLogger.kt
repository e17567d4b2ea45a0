package couponmakebet

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the coupon's make-bet screen. */
class CouponMakeBetLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
