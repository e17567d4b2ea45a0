package analytics

import org.melvorix.analytics.domain.AnalyticsTracker as EventTracker

/** The game screen's analytics events: the card's tabs and pages, broadcasts opened and teams followed, each with the game's sport. */
class GamesScreenAnalyticsTracker(private val tracker: EventTracker) {
    fun trackInformationOpened(sportId: Long) = tracker.trackEvent("game_screen_information", mapOf("sport_id" to sportId))

    fun trackCardChanged(sportId: Long) = tracker.trackEvent("game_screen_card_changed", mapOf("sport_id" to sportId))

    /** A broadcast of [type] ("video" or the zone) was opened. */
    fun trackBroadcastOpened(sportId: Long, type: String) =
        tracker.trackEvent("game_screen_broadcast", mapOf("sport_id" to sportId, "type" to type))

    fun trackFavoriteTeam(sportId: Long, favorite: Boolean) =
        tracker.trackEvent("game_screen_favorite_team", mapOf("sport_id" to sportId, "favorite" to favorite))
}
