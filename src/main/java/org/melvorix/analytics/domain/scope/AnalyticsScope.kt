package org.melvorix.analytics.domain.scope

import org.melvorix.analytics.domain.AnalyticsTracker

/** The analytics of the balance choice. */
class AnalyticsScope(private val analyticsTracker: AnalyticsTracker) {
    /** The user made another balance the active one on the screen [screen]. */
    fun logBalanceChanged(screen: String) {
        analyticsTracker.trackEvent("balance_change", mapOf("screen" to screen))
    }
}
