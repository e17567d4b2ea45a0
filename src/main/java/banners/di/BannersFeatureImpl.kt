package banners.di

import aggregator.component.AggregatorAreaComponent
import app.settings2.DebugSettings
import banners.BannerSlotMapper
import bannerdatasources.BannerLocalDataSource
import bannersapi.BannersFeature
import bannerscenarios.BannerApi
import bannerscenarios.BannerRouter
import bannerscenarios.GetAggregatorBannerListByCategoryScenario
import bannerscenarios.GetBannerListByTypeScenario
import config.ConfigRepository
import endpoints.ApiEndPoint
import geo.GetCurrentCountryIdUseCase
import javax.inject.Provider
import org.galtalin.banners.impl.domain.scenarios.GetBannerListByTypeScenarioImpl
import org.galtalin.banners.impl.domain.usecases.BannerCompositeUseCaseFactory
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase

/**
 * The banners' graph, kept by hand as a generated component would be. The banner repository and
 * the casino's banner scenarios are the casino graph's ([casino]), so both hand out one cache; the
 * by-type list is built here through the first commit's use-case factory.
 */
class BannersFeatureImpl(
    private val casino: AggregatorAreaComponent,
    private val debugSettings: DebugSettings,
    private val apiEndPoint: ApiEndPoint,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val bannerLocalDataSource: BannerLocalDataSource,
) : BannersFeature {

    override fun getBannerPlacement(): GetAggregatorBannerListByCategoryScenario = casino.getAggregatorBannerListByCategoryScenario()

    override fun getBannerRouter(): BannerRouter = casino.getPopularBannerListScenario()

    override fun getBannerApi(): BannerApi = casino.getOneXGamesBannerListScenario()

    override fun getBannerListByTypeScenario(): GetBannerListByTypeScenario = GetBannerListByTypeScenarioImpl(
        BannerCompositeUseCaseFactory.create(Provider { casino.bannersRepository }, Provider { debugSettings }, Provider { apiEndPoint }).get(),
        getCurrentCountryIdUseCase,
        getRemoteConfigUseCase,
    )

    override fun getBannerSlotMapper(): BannerSlotMapper = BannerSlotMapper(bannerLocalDataSource)

    companion object {
        /** The banners' graph over the app graph and the casino graph. */
        fun create(casino: AggregatorAreaComponent, graph: AppGraph, configRepository: ConfigRepository): BannersFeatureImpl =
            BannersFeatureImpl(
                casino = casino,
                debugSettings = graph.testRepository,
                apiEndPoint = ApiEndPoint { graph.serviceGenerator.baseUrl() },
                getCurrentCountryIdUseCase = graph.getCurrentCountryIdUseCase,
                getRemoteConfigUseCase = GetRemoteConfigUseCase(configRepository),
                bannerLocalDataSource = graph.bannerLocalDataSource,
            )
    }
}
