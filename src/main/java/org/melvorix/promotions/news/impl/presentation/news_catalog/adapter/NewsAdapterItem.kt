package org.melvorix.promotions.news.impl.presentation.news_catalog.adapter

import bannermodels.BannerUi

/** A row of the news catalogue's list: the [bannerCategory] shown as the [type] row. */
data class NewsAdapterItem(val type: Type, val bannerCategory: BannerUi) {
    /** The top row comes first and is drawn large; the others follow. */
    enum class Type { TOP, OTHERS }
}
