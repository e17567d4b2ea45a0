package org.melvorix.analytics.domain

/** Where [AnalyticsTracker] delivers its events: the analytics service's client. */
interface AnalyticsSink {
    /** Delivers one event with its parameters. */
    fun send(event: String, params: Map<String, String>)

    /** Drops what the service keeps of the current user. */
    fun reset()
}
