package analytics.dagger

import org.melvorix.analytics.domain.AnalyticsTracker

/** The analytics helper that the graph hands on, over the app's [analyticsTracker]; its users read nothing else from it yet. */
class AnalyticsHelper(val analyticsTracker: AnalyticsTracker)
