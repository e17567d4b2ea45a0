package bannersapi

import banners.BannerCarousel
import banners.BannerSlotMapper
import bannerscenarios.BannerApi
import bannerscenarios.BannerLoader
import bannerscenarios.BannerOrder
import bannerscenarios.BannerPresenter
import bannerscenarios.BannerPromoSource
import bannerscenarios.BannerRouter
import bannerscenarios.GetAggregatorBannerListByCategoryScenario
import bannerscenarios.GetBannerListByTypeScenario
import bannersscenarios.BannerAnalytics
import bannersscenarios.BannerMapper
import bannersscenarios.BannerRules
import bannersscenarios.BannerTimer
import bannersusecases.BannerCache
import bannersusecases.BannerDelegate
import bannersusecases.BannerFilter
import bannersusecases.BannerGroupSource
import bannersusecases.BannerLayout
import bannersusecases.BannerListener
import bannersusecases.BannerSettings
import bannersusecases.BannerStorage
import bannersusecases.BannerTheme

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

    fun getBannerMapper(): BannerMapper
    fun getBannerGroupSource(): BannerGroupSource
    fun getBannerLayout(): BannerLayout
    fun getBannerTheme(): BannerTheme
    fun getBannerFilter(): BannerFilter
    fun getBannerOrder(): BannerOrder
    fun getBannerPromoSource(): BannerPromoSource
    fun getBannerCarousel(): BannerCarousel
    fun getBannerTimer(): BannerTimer
    fun getBannerAnalytics(): BannerAnalytics
    fun getBannerRules(): BannerRules
    fun getBannerSettings(): BannerSettings
    fun getBannerCache(): BannerCache
    fun getBannerStorage(): BannerStorage
    fun getBannerLoader(): BannerLoader
    fun getBannerPresenter(): BannerPresenter
    fun getBannerDelegate(): BannerDelegate
    fun getBannerListener(): BannerListener
}
