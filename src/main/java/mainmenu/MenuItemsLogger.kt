package mainmenu

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the main menu's items. */
class MenuItemsLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
