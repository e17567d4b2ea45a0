package org.melvorix.analytics.domain.scope

import org.melvorix.analytics.domain.AnalyticsTracker

/** The analytics of the promotions and news screens and of their banners. */
class NewsAnalytics(private val analyticsTracker: AnalyticsTracker) {
    /** The sections of the promotions menu that a banner click is reported from. */
    enum class ActionsSubCategoriesEnum(val paramName: String) {
        ACTIONS_MAIN("actions_main"),
    }

    /** A click on a promotion banner in the [actionMenuTypeName] section. */
    fun logBannerClick(bannerId: Int, actionMenuTypeName: String, translateId: String) {
        analyticsTracker.trackEvent(
            "news_banner_click",
            mapOf(
                "banner_id" to bannerId,
                "section" to actionMenuTypeName,
                "translate_id" to translateId,
            ),
        )
    }

    /** A click on a banner of the [bannerType] kind at [position] of the [screen] screen. */
    fun logBannerClick(bannerId: Int, bannerType: String, position: Int, screen: String) {
        analyticsTracker.trackEvent(
            "news_banner_click",
            mapOf(
                "banner_id" to bannerId,
                "banner_type" to bannerType,
                "position" to position,
                "screen" to screen,
            ),
        )
    }

    fun logNewsClick(newsId: Int, translateId: String) {
        analyticsTracker.trackEvent(
            "news_click",
            mapOf("news_id" to newsId, "translate_id" to translateId),
        )
    }

    fun logTournamentsClick() {
        analyticsTracker.trackEvent("news_tournaments_click")
    }

    fun logCategoryClick(categoryId: String) {
        analyticsTracker.trackEvent("news_category_click", mapOf("category_id" to categoryId))
    }
}
