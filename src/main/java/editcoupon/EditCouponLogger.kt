package editcoupon

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the coupon's editing. */
class EditCouponLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
