package analytics

import fatmanlogger.FatmanFeatureDependency
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.fatmananalytics.impl.logger.FatmanLoggerImpl
import screenanalytics.ScreenLogger

/** The fatman event log's loggers, all sending through [analyticsTracker]. */
class FatmanGraph(analyticsTracker: AnalyticsTracker) {
    val fatmanLogger: FatmanFeatureDependency by lazy { FatmanLoggerImpl(analyticsTracker) }
    val screenLogger: ScreenLogger by lazy { FatmanScreenLogger(fatmanLogger) }
}
