package org.melvorix.fatmananalytics.impl.data.repository

import fatmanlog.FatmanLogUseCase
import org.melvorix.analytics.domain.AnalyticsTracker

/** The fatman events' store: each event goes to the app's [analyticsTracker]. */
class FatmanRepositoryImpl(private val analyticsTracker: AnalyticsTracker) : FatmanLogUseCase {
    override fun log(event: String, params: Map<String, Any?>) = analyticsTracker.trackEvent(event, params)
}
