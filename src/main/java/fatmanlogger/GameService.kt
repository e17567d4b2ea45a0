package fatmanlogger

/** The fatman log of the BelbeRa game screen. */
class GameService(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
