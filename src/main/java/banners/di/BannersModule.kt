package banners.di

import app.banners.BannersFeatureProvider
import bannersapi.BannersFeature
import org.melvorix.client1.util.navigation.RootScreenChecker
import org.melvorix.client1.util.navigation.RootScreenCheckerImpl

/** The banners' bindings: the feature and the root-screen checker handed out as their interfaces. */
object BannersModule : BannersFeatureProvider {
    override fun createRootScreenChecker(rootScreenChecker: RootScreenCheckerImpl): RootScreenChecker = rootScreenChecker

    override fun createBannersFeature(bannersFeatureImpl: BannersFeatureImpl): BannersFeature = bannersFeatureImpl
}
