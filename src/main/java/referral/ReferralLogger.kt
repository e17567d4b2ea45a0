package referral

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the referral program. */
class ReferralLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
