package feed

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the feed's lists. */
class FeedLoggerAlt(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
