package settings

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the make-bet settings. */
class MakeBetSettingsLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
