package bannersscenarios

import bannermodels.CyberGameBanners
import org.galtalin.banners.api.domain.models.BannerModel

/** The cyber section's banners under [types], grouped by game. */
interface BannerMapper {
    suspend operator fun invoke(types: List<Int>): List<CyberGameBanners>
}

/** The partners' banners kept from the last load, however old (shown when the back end can't be reached). */
interface BannerTimer {
    operator fun invoke(): List<CyberGameBanners>
}

/** The banners of the whole list whose tap leads somewhere (an action other than none). */
interface BannerAnalytics {
    suspend operator fun invoke(): List<BannerModel>
}

/** The banners over the casino's tournaments: the casino's general list. */
interface BannerRules {
    suspend operator fun invoke(): List<BannerModel>
}
