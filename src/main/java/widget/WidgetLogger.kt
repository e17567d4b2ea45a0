package widget

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the app's widgets. */
class WidgetLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
