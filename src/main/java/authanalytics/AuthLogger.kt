package authanalytics

import org.melvorix.analytics.domain.AnalyticsTracker

/** Logs how the user logged out. */
class AuthLogger(private val tracker: AnalyticsTracker) {
    fun logout() = tracker.trackEvent("auth_logout")

    fun logoutWithData() = tracker.trackEvent("auth_logout_with_data")
}
