package security

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the feed screens. */
class SecurityService(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
