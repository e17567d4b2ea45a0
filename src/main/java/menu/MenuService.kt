package menu

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the bottom navigation. */
class MenuService(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
