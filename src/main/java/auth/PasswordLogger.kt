package auth

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the password screens. */
class PasswordLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
