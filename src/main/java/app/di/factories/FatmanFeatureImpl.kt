package app.di.factories

import analytics.FatmanScreenLogger
import authlogging.AuthFatmanLogger
import fatman.FatmanFeature
import fatmanlogger.FatmanFeatureDependency
import favoritefatman.FatmanFeatureStateDependency
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.fatmananalytics.impl.logger.FatmanLoggerImpl
import screenanalytics.ScreenLogger
import sport.SportService

/**
 * The fatman feature of the app, made once by the app graph: each logger is made once, on the
 * app's [analyticsTracker].
 */
class FatmanFeatureImpl(private val analyticsTracker: AnalyticsTracker) : FatmanFeature {
    override val analytics: FatmanFeatureDependency by lazy { FatmanLoggerImpl(analyticsTracker) }
    override val balance: FatmanFeatureStateDependency by lazy { FatmanFeatureStateDependency(analyticsTracker) }
    override val sport: SportService by lazy { SportService(analyticsTracker) }
    override val bet: AuthFatmanLogger by lazy { AuthFatmanLogger(analyticsTracker) }
    private val history = object : historydata.HistoryRepository {}
    override fun historyRepository(): historydata.HistoryRepository = history

    /** The screen-event logger (events 3069, 3137–3142), on [analytics]. */
    val screenLogger: ScreenLogger by lazy { FatmanScreenLogger(analytics) }

    /** The logger of deposits started from a screen. */
    val depositLogger: depositfatman.SportService by lazy { depositfatman.SportService(analyticsTracker) }
}
