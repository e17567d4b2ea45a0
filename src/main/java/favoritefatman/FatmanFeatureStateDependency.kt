package favoritefatman

import org.melvorix.analytics.domain.AnalyticsTracker

/** The analytics of the favourites screen's tabs, with the screen ([screenName]) they were opened on. */
class FatmanFeatureStateDependency(private val analyticsTracker: AnalyticsTracker) {
    fun logFavoriteGames(screenName: String) = log(screenName, "games")

    fun logOtherFavorites(screenName: String) = log(screenName, "other")

    fun logTracked(screenName: String) = log(screenName, "tracked")

    fun logViewed(screenName: String) = log(screenName, "viewed")

    private fun log(screenName: String, tab: String) {
        analyticsTracker.trackEvent("favorites_tab_opened", mapOf("screen" to screenName, "tab" to tab))
    }
}
