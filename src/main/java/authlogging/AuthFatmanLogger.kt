package authlogging

import org.melvorix.analytics.domain.AnalyticsTracker

/** The fatman log of the logout dialog's result, by the screen it was opened from. */
class AuthFatmanLogger(private val analyticsTracker: AnalyticsTracker) {
    fun log(screenName: String, isCancel: Boolean, isLogoutWithData: Boolean) {
        analyticsTracker.trackEvent(EVENT_LOGOUT, mapOf("screen" to screenName, "cancel" to isCancel.toString(),
            "with_data" to isLogoutWithData.toString()))
    }

    private companion object {
        const val EVENT_LOGOUT = "fatman_3140"
    }
}
