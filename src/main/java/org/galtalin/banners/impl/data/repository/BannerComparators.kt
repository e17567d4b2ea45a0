package org.galtalin.banners.impl.data.repository

import org.galtalin.banners.api.domain.models.BannerModel

/** Orders banners by the place the back end gave them, then by id so equal places keep one order. */
open class BannerSortComparator : Comparator<BannerModel> {
    override fun compare(first: BannerModel, second: BannerModel): Int =
        compareValuesBy(first, second, BannerModel::sortId, BannerModel::bannerId)
}

/** The order of all banners. */
class AllBannerComparator : BannerSortComparator()

/** The order of the top banners. */
class TopBannerComparator : BannerSortComparator()

/** The order of the games' banners. */
class OneXGamesBannerComparator : BannerSortComparator()

/** The order of the popular banners. */
class PopularBannerComparator : BannerSortComparator()

/** The order of a casino list's banners. */
class AggregatorBannerComparator : BannerSortComparator()

/** The order of a special event's banners. */
class SpecialEventBannerComparator : BannerSortComparator()

/** The order of cyber-sport banners. */
class CyberBannerComparator : BannerSortComparator()
