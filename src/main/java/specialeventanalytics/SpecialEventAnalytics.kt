package specialeventanalytics

import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.analytics.domain.AnalyticsTracker

/**
 * The analytics of the special event (tournament) screens, as the main (popular) screen's graph takes it: handed on to the popular page's graph;
 * the make-bet screens send their bets through it, on the app's [tracker] (none: not sent).
 */
class SpecialEventAnalytics(private val tracker: AnalyticsTracker? = null) {

    /** A bet made (or refused with [errorCode]; -1: none) on a game of [sportId]/[subSportId] from [entryPointType]. */
    fun trackMakeBet(sportId: Long, subSportId: Long, entryPointType: AnalyticsEventModel.EntryPointType, groupId: Long, betParam: String, errorCode: Int) {
        tracker?.trackEvent(EVENT_MAKE_BET, mapOf("sport_id" to sportId, "sub_sport_id" to subSportId, "screen" to entryPointType.toString(),
            "group_id" to groupId, "bet_param" to betParam, "error_code" to errorCode))
    }

    companion object {
        private const val EVENT_MAKE_BET = "special_event_make_bet"

        /** The screen name of the special event's games section. */
        fun toSpecialEventScreenName(type: AnalyticsEventModel.EntryPointType.SpecialEventScreenSection.SportGamesEntryPoint): String =
            "special_event_${type.eventId}_games"
    }
}
