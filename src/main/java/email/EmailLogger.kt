package email

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the e-mail binding and confirmation. */
class EmailLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
