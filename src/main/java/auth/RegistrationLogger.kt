package auth

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the registration. */
class RegistrationLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
