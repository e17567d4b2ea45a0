package settings

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the gestures settings. */
class GesturesSettingsLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
