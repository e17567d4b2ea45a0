package appanalytics

import org.melvorix.analytics.domain.AnalyticsTracker

/** The casino category screens' events: a provider or filters chosen for a partition. */
class AnalyticsService(private val analyticsTracker: AnalyticsTracker) {
    fun logProviderChosen(partitionId: Long, providerId: Long?) =
        analyticsTracker.trackEvent("casino_provider_chosen", mapOf("partition" to partitionId.toString(), "provider" to (providerId?.toString() ?: "all")))

    fun logFiltersApplied(partitionId: Long, filters: Set<String>) =
        analyticsTracker.trackEvent("casino_filters_applied", mapOf("partition" to partitionId.toString(), "filters" to filters.sorted().joinToString(",")))
}
