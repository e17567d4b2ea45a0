package org.melvorix.analytics.domain.scope

import org.melvorix.analytics.domain.AnalyticsTracker

/** The analytics of the casino tournaments. */
class AggregatorTournamentsAnalytics(private val analyticsTracker: AnalyticsTracker) {
    /** A click on the banner of the tournament [tournamentId]. */
    fun logTournamentBannerClick(tournamentId: Long) {
        analyticsTracker.trackEvent(
            "tournament_banner_click",
            mapOf("tournament_id" to tournamentId),
        )
    }
}
