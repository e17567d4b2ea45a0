package sport

import org.melvorix.analytics.domain.AnalyticsTracker

/** The product log (fatman) of the balance dialog. */
class SportService(private val analyticsTracker: AnalyticsTracker) {
    /** The balance dialog was opened on the screen [screen]. */
    fun logBalanceDialogOpened(screen: String) {
        analyticsTracker.trackEvent("fatman_balance_dialog", mapOf("screen" to screen))
    }
}
