package org.melvorix.fatmananalytics.impl.logger

import fatmandata.PromoCodeInfo
import fatmanlogger.FatmanFeatureDependency
import org.melvorix.analytics.domain.AnalyticsTracker

/**
 * Sends each fatman event to the analytics service as `fatman_<id>`, with the screen name and each
 * piece of extra information as parameters.
 */
class FatmanLoggerImpl(private val analyticsTracker: AnalyticsTracker) : FatmanFeatureDependency {
    override fun logEvent(screenName: String, eventId: Int, info: Set<PromoCodeInfo>) {
        val params = LinkedHashMap<String, Any?>()
        params[PARAM_SCREEN] = screenName
        for (item in info) params[item.key] = item.value
        analyticsTracker.trackEvent("$EVENT_PREFIX$eventId", params)
    }

    private companion object {
        const val EVENT_PREFIX = "fatman_"
        const val PARAM_SCREEN = "screen"
    }
}
