package mainmenu

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the main menu's top section. */
class MainMenuTopFatmanLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
