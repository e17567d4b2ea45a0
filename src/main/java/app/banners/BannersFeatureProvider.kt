/*
 * Binds concrete implementation types to the interface types they are exposed as, and hands out
 * the banner components held by a BannersFeature one type at a time. The two abstract functions
 * take an implementation type as their parameter and declare its interface as the result; they
 * have no body, so an implementing class decides how each binding is made. The companion functions
 * hold no state. Each takes a BannersFeature and returns the matching component from it, so every
 * component a caller receives comes from whichever BannersFeature instance is passed in, and
 * nothing here creates or caches one.
 */
package app.banners

import bannersapi.BannersFeature
import bannerscenarios.BannerApi
import bannersusecases.BannerCache
import banners.BannerCarousel
import bannersusecases.BannerDelegate
import bannersusecases.BannerFilter
import bannersusecases.BannerGroupSource
import bannersusecases.BannerLayout
import bannersusecases.BannerListener
import bannerscenarios.BannerLoader
import bannerscenarios.BannerOrder
import banners.BannerPlacement
import bannerscenarios.BannerPresenter
import bannerscenarios.BannerPromoSource
import bannerscenarios.BannerRouter
import bannersusecases.BannerSettings
import bannersusecases.BannerStorage
import bannersusecases.BannerTheme
import bannersscenarios.BannerAnalytics
import bannersscenarios.BannerMapper
import bannersscenarios.BannerRules
import banners.BannerSlotMapper
import bannersscenarios.BannerTimer
import banners.di.BannersFeatureImpl
import org.melvorix.client1.util.navigation.RootScreenChecker
import org.melvorix.client1.util.navigation.RootScreenCheckerImpl

/**
 * Implementations supply only the two conversion functions; the companion functions can be called
 * without any instance of this interface.
 */
interface BannersFeatureProvider {

    /**
     * The parameter and return types fix that RootScreenCheckerImpl is what satisfies a request
     * for RootScreenChecker; the body lives in the implementing class.
     */
    fun createRootScreenChecker(rootScreenChecker: RootScreenCheckerImpl): RootScreenChecker
    fun createBannersFeature(bannersFeatureImpl: BannersFeatureImpl): BannersFeature

    /**
     * Because the companion is named, Java callers reach these functions through
     * BannersFeatureProvider.BannersMappers, while Kotlin callers can use the interface name
     * directly.
     */
    companion object BannersMappers {
        /**
         * Every function here is a one-line pass-through to the getter of the same type on the
         * given feature, with no null handling or caching of its own. Adding a component therefore
         * needs a getter on BannersFeature and a matching function here.
         */
        fun provideBannerMapper(bannersFeature: BannersFeature): BannerMapper = bannersFeature.getBannerMapper()
        fun provideBannerSlotMapper(bannersFeature: BannersFeature): BannerSlotMapper = bannersFeature.getBannerSlotMapper()
        fun provideBannerGroupSource(bannersFeature: BannersFeature): BannerGroupSource = bannersFeature.getBannerGroupSource()
        fun provideBannerPlacement(bannersFeature: BannersFeature): BannerPlacement = bannersFeature.getBannerPlacement()
        fun provideBannerLayout(bannersFeature: BannersFeature): BannerLayout = bannersFeature.getBannerLayout()
        fun provideBannerTheme(bannersFeature: BannersFeature): BannerTheme = bannersFeature.getBannerTheme()
        fun provideBannerFilter(bannersFeature: BannersFeature): BannerFilter = bannersFeature.getBannerFilter()
        fun provideBannerOrder(bannersFeature: BannersFeature): BannerOrder = bannersFeature.getBannerOrder()
        fun provideBannerPromoSource(bannersFeature: BannersFeature): BannerPromoSource = bannersFeature.getBannerPromoSource()
        fun provideBannerCarousel(bannersFeature: BannersFeature): BannerCarousel = bannersFeature.getBannerCarousel()
        fun provideBannerTimer(bannersFeature: BannersFeature): BannerTimer = bannersFeature.getBannerTimer()
        fun provideBannerAnalytics(bannersFeature: BannersFeature): BannerAnalytics = bannersFeature.getBannerAnalytics()
        fun provideBannerRules(bannersFeature: BannersFeature): BannerRules = bannersFeature.getBannerRules()
        fun provideBannerSettings(bannersFeature: BannersFeature): BannerSettings = bannersFeature.getBannerSettings()
        fun provideBannerCache(bannersFeature: BannersFeature): BannerCache = bannersFeature.getBannerCache()
        fun provideBannerStorage(bannersFeature: BannersFeature): BannerStorage = bannersFeature.getBannerStorage()
        fun provideBannerApi(bannersFeature: BannersFeature): BannerApi = bannersFeature.getBannerApi()
        fun provideBannerLoader(bannersFeature: BannersFeature): BannerLoader = bannersFeature.getBannerLoader()
        fun provideBannerPresenter(bannersFeature: BannersFeature): BannerPresenter = bannersFeature.getBannerPresenter()
        fun provideBannerRouter(bannersFeature: BannersFeature): BannerRouter = bannersFeature.getBannerRouter()
        fun provideBannerDelegate(bannersFeature: BannersFeature): BannerDelegate = bannersFeature.getBannerDelegate()
        fun provideBannerListener(bannersFeature: BannersFeature): BannerListener = bannersFeature.getBannerListener()
    }
}
