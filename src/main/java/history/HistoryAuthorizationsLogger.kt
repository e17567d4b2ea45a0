package history

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the authorizations history. */
class HistoryAuthorizationsLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
