package org.melvorix.analytics.domain.scope

import javax.inject.Provider
import org.melvorix.analytics.domain.AnalyticsTracker

/** Makes a screen's [AnalyticsScope] on the app's [analyticsTracker]. */
class AnalyticsScopeProvider(private val analyticsTracker: AnalyticsTracker) : Provider<AnalyticsScope> {
    override fun get(): AnalyticsScope = AnalyticsScope(analyticsTracker)
}
