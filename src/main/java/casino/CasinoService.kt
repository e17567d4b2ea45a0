package casino

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of deposits started from the casino. */
class CasinoService(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
