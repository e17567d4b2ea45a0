package bannersapi

import banners.BannerSlotMapper
import bannerscenarios.BannerApi
import bannerscenarios.BannerRouter
import bannerscenarios.GetAggregatorBannerListByCategoryScenario
import bannerscenarios.GetBannerListByTypeScenario

/** The banner lists that the app's screens show, and the clearing of the kept ones. */
interface BannersFeature {
    /** The banners of a casino partition (its placement). */
    fun getBannerPlacement(): GetAggregatorBannerListByCategoryScenario

    /** The popular banners. */
    fun getBannerRouter(): BannerRouter

    /** The in-house games' banners. */
    fun getBannerApi(): BannerApi

    /** The banners of one banner type. */
    fun getBannerListByTypeScenario(): GetBannerListByTypeScenario

    /** Forgets the kept banner lists (on logout or a change of server). */
    fun getBannerSlotMapper(): BannerSlotMapper
}
