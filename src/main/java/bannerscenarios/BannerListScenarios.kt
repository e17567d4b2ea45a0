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
