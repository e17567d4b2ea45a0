package search

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the search. */
class SearchLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
