package info

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the info screens. */
class InfoLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
