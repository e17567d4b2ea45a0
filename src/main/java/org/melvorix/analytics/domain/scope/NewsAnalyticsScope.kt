package org.melvorix.analytics.domain.scope

import org.melvorix.analytics.domain.AnalyticsTracker

/** The analytics of a news category screen. */
class NewsAnalyticsScope(private val analyticsTracker: AnalyticsTracker) {
    /** The user opened the banners of the category [categoryId]. */
    fun logCategoryOpened(categoryId: Int) {
        analyticsTracker.trackEvent("news_type_open", mapOf("category_id" to categoryId))
    }
}
