package security

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the security screen. */
class SecurityLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
