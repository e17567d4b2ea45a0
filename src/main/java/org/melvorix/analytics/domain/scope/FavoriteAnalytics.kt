package org.melvorix.analytics.domain.scope

import org.melvorix.analytics.domain.AnalyticsTracker

/** The analytics of the favourites screen: which of its tabs the user opens. */
class FavoriteAnalytics(private val analyticsTracker: AnalyticsTracker) {
    fun logFavoriteGames() = logTab("games")

    fun logOtherFavorites() = logTab("other")

    fun logTracked() = logTab("tracked")

    fun logViewed() = logTab("viewed")

    private fun logTab(tab: String) {
        analyticsTracker.trackEvent("favorites_tab", mapOf("tab" to tab))
    }
}
