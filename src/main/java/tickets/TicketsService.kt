package tickets

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the coefficient type choice. */
class TicketsService(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
