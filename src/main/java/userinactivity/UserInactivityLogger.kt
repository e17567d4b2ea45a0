package userinactivity

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the user's inactivity (the time it started). */
class UserInactivityLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
