/*
 * Turns make-bet screen moments into tracker events, each with a fixed event name and a map of
 * parameters under fixed keys. The class keeps no state, so its calls can come in any order.
 */
package logging

import org.melvorix.analytics.domain.AnalyticsTracker

/** The make-bet screens' entries in the fatman event log, sent on the app's [tracker]. */
class BetFatmanLogger(private val tracker: AnalyticsTracker) {
    fun logRequestAdvance(screenName: String) = tracker.trackEvent("fatman_request_advance", mapOf("screen" to screenName))

    /**
     * All seven values go into one event, so a single entry shows where the bet was tried and with
     * which result code.
     */
    fun logMakeBet(sportId: Long, subSportId: Long, eventId: Int, screenName: String, groupId: Long, betParam: String, errorCode: Int) =
        tracker.trackEvent("fatman_make_bet", mapOf("sport_id" to sportId, "sub_sport_id" to subSportId, "event_id" to eventId,
            "screen" to screenName, "group_id" to groupId, "bet_param" to betParam, "error_code" to errorCode))

    fun logBetError(screenName: String, errorCode: Int) =
        tracker.trackEvent("fatman_bet_error", mapOf("screen" to screenName, "error_code" to errorCode))
}
