package settings

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the theme settings. */
class ThemeSettingsLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
