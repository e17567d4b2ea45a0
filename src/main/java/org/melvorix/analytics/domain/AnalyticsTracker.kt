package org.melvorix.analytics.domain

/**
 * Sends the app's analytics events to the analytics service through [sink]. An event is a name
 * with its parameters; the screens' analytics (`org.melvorix.analytics.domain.scope`) name their
 * events and hand them here.
 */
class AnalyticsTracker(private val sink: AnalyticsSink) {
    /** Sends [event] with [params]; a parameter whose value is null is left out. */
    fun trackEvent(event: String, params: Map<String, Any?> = emptyMap()) {
        val sent = LinkedHashMap<String, String>()
        for ((name, value) in params) {
            if (value != null) sent[name] = value.toString()
        }
        sink.send(event, sent)
    }

    /**
     * Makes the service forget the signed-in user, so that the events sent after a logout are not
     * joined to that user.
     */
    fun clear() {
        sink.reset()
    }
}
