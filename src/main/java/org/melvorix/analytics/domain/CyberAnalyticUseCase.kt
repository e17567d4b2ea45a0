package org.melvorix.analytics.domain

/**
 * The app's cyber analytic use case, handed to the main activity's graph (MainComponentFactory); the make-bet screens
 * send the bets made on cyber games through it, on the app's [tracker] (none: not sent).
 */
class CyberAnalyticUseCase(private val tracker: AnalyticsTracker? = null) {
    operator fun invoke(event: AnalyticsEventModel) {
        tracker?.trackEvent("cyber_${event.eventType.name.lowercase()}", mapOf("event_id" to event.eventId, "screen" to event.entryPointType.toString()))
    }
}
