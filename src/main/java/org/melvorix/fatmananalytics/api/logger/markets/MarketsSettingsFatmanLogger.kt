package org.melvorix.fatmananalytics.api.logger.markets

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the markets' settings. */
class MarketsSettingsFatmanLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
