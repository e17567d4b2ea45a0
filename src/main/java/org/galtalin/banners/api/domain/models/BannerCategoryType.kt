package org.galtalin.banners.api.domain.models

/** The categories of the news catalogue, by the back end's banner type [id]. */
enum class BannerCategoryType(val id: Int) {
    POPULAR(BannerType.TYPE_POPULAR.id),
    NEWS(BannerType.TYPE_CYBER_NEWS_MAIN.id),
    DISCOUNTS(BannerType.TYPE_CYBER_NEWS_DISCOUNT.id),
    TOURNAMENTS(AggregatorBannerType.CATEGORY_GENERAL.id),
    UNKNOWN(0);

    companion object {
        /** The category of the banner type [id]; [UNKNOWN] for a type the catalogue doesn't list. */
        fun fromCategoryId(id: Int): BannerCategoryType = entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}
