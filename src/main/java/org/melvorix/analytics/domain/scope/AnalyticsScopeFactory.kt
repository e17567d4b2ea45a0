package org.melvorix.analytics.domain.scope

import dagger.internal.Factory
import javax.inject.Provider
import org.melvorix.analytics.domain.AnalyticsTracker

/** Builds a new [AnalyticsScope] on the tracker from [analyticsTracker] on each get(). */
class AnalyticsScopeFactory(private val analyticsTracker: Provider<AnalyticsTracker>) : Factory<AnalyticsScope> {
    override fun get() = AnalyticsScope(analyticsTracker.get())

    companion object {
        @JvmStatic
        fun create(analyticsTracker: Provider<AnalyticsTracker>) = AnalyticsScopeFactory(analyticsTracker)
    }
}
