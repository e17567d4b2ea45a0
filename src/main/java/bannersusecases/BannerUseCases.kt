package bannersusecases

import bannermodels.BannersResult
import bannermodels.CyberGameBanners
import org.galtalin.banners.api.domain.models.AggregatorBannerType
import org.galtalin.banners.api.domain.models.BannerModel

/** The cyber section's banners listed under any of [types], for the user's country. */
interface BannerGroupSource {
    suspend operator fun invoke(types: List<Int>): List<BannerModel>
}

/** The banner types and every banner listed under them, for the user's country. */
interface BannerLayout {
    suspend operator fun invoke(): BannersResult
}

/** The banners of a special event (its banner type), for the user's country. */
interface BannerTheme {
    suspend operator fun invoke(eventBannerType: Int): List<BannerModel>
}

/** The casino's banners of one category ([AggregatorBannerType]), for the user's country. */
interface BannerFilter {
    suspend operator fun invoke(type: AggregatorBannerType): List<BannerModel>
}

/** Drops the kept banner lists once the banner settings (test server, country) change. */
interface BannerSettings {
    operator fun invoke()
}

/** The partners' banners kept from the last load, while younger than the age given (ms). */
interface BannerCache {
    operator fun invoke(cacheTimeMs: Long): List<CyberGameBanners>
}

/** Whether banner lists are kept (none is asked of the back end again until they are dropped). */
interface BannerStorage {
    operator fun invoke(): Boolean
}

/** A banner of the kept (or loaded) whole list by its id, null when no list has it. */
interface BannerDelegate {
    suspend operator fun invoke(bannerId: Int): BannerModel?
}

/** The top banners (the popular page's head), for the user's country. */
interface BannerListener {
    suspend operator fun invoke(): List<BannerModel>
}
