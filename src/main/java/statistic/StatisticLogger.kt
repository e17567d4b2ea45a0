package statistic

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the statistic screens. */
class StatisticLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
