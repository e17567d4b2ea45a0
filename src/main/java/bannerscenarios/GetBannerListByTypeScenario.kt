package bannerscenarios

import org.galtalin.banners.api.domain.models.BannerModel

/** The banners of one banner type for the user's country. */
interface GetBannerListByTypeScenario {
    suspend operator fun invoke(type: Int): List<BannerModel>
}
