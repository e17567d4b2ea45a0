package org.melvorix.analytics.domain.scope

import org.melvorix.analytics.domain.AnalyticsTracker

/** The analytics of the ways into a deposit. */
class DepositAnalytics(private val analyticsTracker: AnalyticsTracker) {
    /** A click on a deposit button. */
    fun logDepositClicked() {
        analyticsTracker.trackEvent("deposit_click")
    }
}
