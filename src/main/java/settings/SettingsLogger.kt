package settings

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the settings screen. */
class SettingsLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
