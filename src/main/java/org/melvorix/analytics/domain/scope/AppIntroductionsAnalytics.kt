package org.melvorix.analytics.domain.scope

import org.melvorix.analytics.domain.AnalyticsTracker

/**
 * The analytics of the app's introductions (tips shown on first use); its events go through
 * [analyticsTracker]. The screens that send them are not part of this source tree, so it has no
 * events of its own yet.
 */
class AppIntroductionsAnalytics(val analyticsTracker: AnalyticsTracker)
