/*
 * Stand-in for the analytics service, which can't be had here: the events that AnalyticsTracker
 * sends are only logged.
 */
package org.melvorix.analytics.domain.trackers

import android.util.Log
import org.melvorix.analytics.domain.AnalyticsSink

class LogAnalyticsSink : AnalyticsSink {
    override fun send(event: String, params: Map<String, String>) {
        Log.i(TAG, "$event $params")
    }

    override fun reset() {
        Log.i(TAG, "user data reset")
    }

    private companion object {
        const val TAG = "Analytics"
    }
}
