package betconstructoranalytics

import org.melvorix.analytics.domain.AnalyticsTracker

/** The bet constructor's analytics: a placed constructor bet, its sport, stake and whether a promo code paid it. */
class BelbeRaAnalytics(private val analyticsTracker: AnalyticsTracker) {
    fun logMakeBet(sportId: Long, sum: Double, promo: Boolean) {
        analyticsTracker.trackEvent(EVENT_MAKE_BET, mapOf("sport_id" to sportId, "sum" to sum, "promo" to promo))
    }

    private companion object {
        const val EVENT_MAKE_BET = "bet_constructor_make_bet"
    }
}
