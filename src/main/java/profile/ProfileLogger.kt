package profile

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the profile screen. */
class ProfileLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
