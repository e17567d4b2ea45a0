package notification

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the notification settings. */
class NotificationLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
