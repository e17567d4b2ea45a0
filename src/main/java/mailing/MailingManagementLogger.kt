package mailing

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the mailing settings. */
class MailingManagementLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
