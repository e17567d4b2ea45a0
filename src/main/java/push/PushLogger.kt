package push

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of push notifications. */
class PushLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
