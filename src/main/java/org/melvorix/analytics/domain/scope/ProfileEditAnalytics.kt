package org.melvorix.analytics.domain.scope

import org.melvorix.analytics.domain.AnalyticsTracker

/**
 * The analytics of the editing of the user's profile; its events go through [analyticsTracker].
 */
class ProfileEditAnalytics(val analyticsTracker: AnalyticsTracker) {
    /** The user's profile change was taken. */
    fun trackProfileSaved() = analyticsTracker.trackEvent("profile_edit_saved")
}
