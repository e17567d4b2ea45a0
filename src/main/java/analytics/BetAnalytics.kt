/*
 * Sends the make-bet screens' advance-request event through the analytics tracker, and maps each
 * analytics entry point to the fixed screen-name string that events carry.
 */
package analytics

import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.analytics.domain.AnalyticsTracker

/** The make-bet screens' analytics events, sent on the app's [tracker]. */
class BetAnalytics(private val tracker: AnalyticsTracker) {
    /**
     * The event goes out by name alone, with no parameters attached.
     */
    fun trackRequestAdvance() = tracker.trackEvent("bet_request_advance")
}

/** The screen name that analytics give the entry point [type]. */
fun getAnalyticsScreenName(type: AnalyticsEventModel.EntryPointType): String = when (type) {
    // There is no else branch, so every entry-point type must have a case here. A new type fails
    // to compile until it is given a name.
    AnalyticsEventModel.EntryPointType.ChampionshipScreen -> "championship"
    AnalyticsEventModel.EntryPointType.CyberGameScreen -> "cyber_game"
    AnalyticsEventModel.EntryPointType.CyberScreen -> "cyber"
    AnalyticsEventModel.EntryPointType.DisciplineScreen -> "discipline"
    AnalyticsEventModel.EntryPointType.GameScreen -> "game"
    AnalyticsEventModel.EntryPointType.PopularClassicEsportsScreen -> "popular_classic_esports"
    AnalyticsEventModel.EntryPointType.PopularNewEsportsScreen -> "popular_new_esports"
    is AnalyticsEventModel.EntryPointType.SpecialEventScreenSection.SportGamesEntryPoint -> "special_event_games"
}
