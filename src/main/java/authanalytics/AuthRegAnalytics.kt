package authanalytics

import org.melvorix.analytics.domain.AnalyticsTracker

/** Analytics of signing in, registering and logging out. */
class AuthRegAnalytics(private val tracker: AnalyticsTracker) {
    fun logout() = tracker.trackEvent("logout")

    fun logoutResult(isCancel: Boolean, isLogoutWithData: Boolean) =
        tracker.trackEvent("logout_result", mapOf("cancel" to isCancel, "with_data" to isLogoutWithData))
}
