package fatman

import org.melvorix.analytics.domain.AnalyticsTracker

/** The product log (fatman) of the clicks on a screen's items. */
class ActionsService(private val analyticsTracker: AnalyticsTracker) {
    /** Item [itemId] named [itemName] was tapped on screen [screenName]. */
    fun logItemClick(screenName: String, itemId: Long, itemName: String) {
        analyticsTracker.trackEvent("fatman_item_click", mapOf("screen" to screenName, "item_id" to itemId, "item_name" to itemName))
    }
}
