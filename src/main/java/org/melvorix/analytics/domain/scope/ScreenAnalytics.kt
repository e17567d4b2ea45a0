package org.melvorix.analytics.domain.scope

import org.melvorix.analytics.domain.AnalyticsTracker

/**
 * The analytics of the screens the user opens; its events go through [analyticsTracker]. The
 * screens that send them are not part of this source tree, so it has no events of its own yet.
 */
class ScreenAnalytics(val analyticsTracker: AnalyticsTracker)
