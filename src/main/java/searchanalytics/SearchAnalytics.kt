package searchanalytics

import org.melvorix.analytics.domain.AnalyticsTracker

/** The analytics of taps on the casino's search. */
class SearchAnalytics(private val analyticsTracker: AnalyticsTracker) {
    fun logSearchClick(screen: String) {
        analyticsTracker.trackEvent("casino_search_click", mapOf("screen" to screen))
    }
}
