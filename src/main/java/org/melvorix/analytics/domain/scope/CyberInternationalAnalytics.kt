package org.melvorix.analytics.domain.scope

import org.melvorix.analytics.domain.AnalyticsTracker

/** The analytics of the international esports championship screens. */
class CyberInternationalAnalytics(private val analyticsTracker: AnalyticsTracker) {
    /** A click on the team or item [itemId] named [itemName]. */
    fun logItemClick(itemId: Long, itemName: String) {
        analyticsTracker.trackEvent(
            "cyber_international_item_click",
            mapOf("item_id" to itemId, "item_name" to itemName),
        )
    }

    /** A click on the link to the social network [name]. */
    fun logSocialMediaClick(name: String) {
        analyticsTracker.trackEvent("cyber_international_social_click", mapOf("name" to name))
    }
}
