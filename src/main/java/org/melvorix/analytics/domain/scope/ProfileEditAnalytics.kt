package org.melvorix.analytics.domain.scope

import org.melvorix.analytics.domain.AnalyticsTracker

/**
 * The analytics of the editing of the user's profile; its events go through [analyticsTracker].
 * The screens that send them are not part of this source tree, so it has no events of its own yet.
 */
class ProfileEditAnalytics(val analyticsTracker: AnalyticsTracker)
