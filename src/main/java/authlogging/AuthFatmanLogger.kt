package authlogging

import org.melvorix.analytics.domain.AnalyticsTracker

/** The fatman log of the logout dialog's result, by the screen it was opened from. */
class AuthFatmanLogger(private val analyticsTracker: AnalyticsTracker) {
    fun log(screenName: String, isCancel: Boolean, isLogoutWithData: Boolean) {
        analyticsTracker.trackEvent(EVENT_LOGOUT, mapOf("screen" to screenName, "cancel" to isCancel.toString(),
            "with_data" to isLogoutWithData.toString()))
    }

    /** A tap on "log in" on [screen], from the screen [screenName]. */
    fun logLoginClick(screenName: String, screen: String) {
        analyticsTracker.trackEvent(EVENT_LOGIN, mapOf("screen" to screenName, "place" to screen))
    }

    /** A tap on "register" on [screen], from the screen [screenName]. */
    fun logRegistrationClick(screenName: String, screen: org.melvorix.fatmananalytics.api.domain.models.FatmanScreenType) {
        analyticsTracker.trackEvent(EVENT_REGISTRATION, mapOf("screen" to screenName, "place" to screen.value))
    }

    private companion object {
        const val EVENT_LOGIN = "fatman_3141"
        const val EVENT_REGISTRATION = "fatman_3142"
        const val EVENT_LOGOUT = "fatman_3140"
    }
}
