package depositfatman

import org.melvorix.analytics.domain.AnalyticsTracker

/** The analytics of deposit buttons: which screen ([screenName], of the kind [screenType]) the deposit started from. */
class SportService(private val analyticsTracker: AnalyticsTracker) {
    fun logDeposit(screenName: String, screenType: String) {
        analyticsTracker.trackEvent("deposit", mapOf("screen" to screenName, "screen_type" to screenType))
    }
}
