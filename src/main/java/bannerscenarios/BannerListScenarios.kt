package bannerscenarios

import org.galtalin.banners.api.domain.models.BannerModel

/** The popular banner list for the user's country. */
interface BannerRouter {
    suspend operator fun invoke(): List<BannerModel>
}

/** The in-house games' banner list for the user's country. */
interface BannerApi {
    suspend operator fun invoke(): List<BannerModel>
}

/** The partners' banners under the types given, the kept ones (younger than the age given) when loading fails. */
interface BannerLoader {
    suspend operator fun invoke(bannerType: List<Int>, cacheTimeMs: Long): List<bannermodels.CyberGameBanners>
}

/** The partner team's banners, one model a game. */
interface BannerPresenter {
    suspend operator fun invoke(): List<org.galtalin.banners.api.domain.models.PartnersTeamInfoBannerModel>
}
