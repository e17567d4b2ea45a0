/*
 * Stand-in for the AppsFlyer attribution SDK, which no registry serves: tracking is only logged.
 */
package org.melvorix.analytics.domain.trackers

import android.util.Log

class AppsFlyerLogger {
    fun initialize() {
        Log.i(TAG, "AppsFlyer initialised")
    }

    fun startTracking() {
        Log.i(TAG, "AppsFlyer tracking started")
    }

    fun clear() {
        Log.i(TAG, "AppsFlyer user data cleared")
    }

    private companion object {
        const val TAG = "AppsFlyerLogger"
    }
}
