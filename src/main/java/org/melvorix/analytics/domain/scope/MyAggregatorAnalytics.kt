package org.melvorix.analytics.domain.scope

import org.melvorix.analytics.domain.AnalyticsTracker

/** The analytics of the user's own casino page. */
class MyAggregatorAnalytics(private val analyticsTracker: AnalyticsTracker) {
    /** A click on the game [gameId] in the partition [partitionId] of the [screen] screen. */
    fun logGameClick(screen: String, partitionId: Long, gameId: Long) {
        analyticsTracker.trackEvent(
            "my_casino_game_click",
            mapOf("screen" to screen, "partition_id" to partitionId, "game_id" to gameId),
        )
    }

    fun logBannerClick(bannerId: Int, position: Int, screen: String) {
        analyticsTracker.trackEvent(
            "my_casino_banner_click",
            mapOf("banner_id" to bannerId, "position" to position, "screen" to screen),
        )
    }

    /** The game [gameId] was added to ([isFavorite]) or removed from the favourites. */
    fun logFavoriteClick(gameId: Long, isFavorite: Boolean) {
        analyticsTracker.trackEvent(
            "my_casino_favorite_click",
            mapOf("game_id" to gameId, "favorite" to isFavorite),
        )
    }

    /** A click on "all" of the partition [partitionId]. */
    fun logAllClick(partitionId: Long) {
        analyticsTracker.trackEvent("my_casino_all_click", mapOf("partition_id" to partitionId))
    }

    fun logLoginClick() {
        analyticsTracker.trackEvent("my_casino_login_click")
    }

    fun logRegistrationClick() {
        analyticsTracker.trackEvent("my_casino_registration_click")
    }

    fun logCashbackClick() {
        analyticsTracker.trackEvent("my_casino_cashback_click")
    }
}
