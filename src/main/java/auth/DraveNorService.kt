package auth

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the authorization notices. */
class DraveNorService(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
