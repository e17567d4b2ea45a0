package history

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the bet history. */
class HistoryLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
