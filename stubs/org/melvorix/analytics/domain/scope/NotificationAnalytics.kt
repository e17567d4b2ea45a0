/*
 * Stand-in for the analytics service that receives the push settings and token: events are only
 * logged.
 */
package org.melvorix.analytics.domain.scope

import android.util.Log
import pushsettings.PushNotificationSettingsFeature.PushSettings

class NotificationAnalytics {
    fun trackPush(settings: PushSettings) {
        Log.i(TAG, "push settings: $settings")
    }

    fun trackToken(token: String) {
        Log.i(TAG, "push token: $token")
    }

    private companion object {
        const val TAG = "NotificationAnalytics"
    }
}
