package banners.di

import aggregator.component.AggregatorAreaComponent
import app.settings2.DebugSettings
import banners.BannerCarousel
import banners.BannerSlotMapper
import bannerdatasources.PartnersBannerLocalDataSource
import bannermodels.BannerCategory
import bannermodels.BannerUi
import bannerscenarios.BannerLoader
import bannerscenarios.BannerOrder
import bannerscenarios.BannerPresenter
import bannerscenarios.BannerPromoSource
import bannersdomain.BannersRepository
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
import org.galtalin.banners.api.domain.models.AggregatorBannerType
import org.galtalin.banners.api.domain.models.BannerCategoryType
import org.galtalin.banners.impl.domain.scenarios.GetPartnersBannerListScenarioImpl
import org.galtalin.banners.impl.domain.scenarios.GetPartnersTeamInfoBannerModelListScenarioImpl
import org.galtalin.banners.impl.domain.usecases.BannerUseCase
import org.galtalin.banners.impl.domain.usecases.GetCyberGamesBannersUseCase
import org.galtalin.banners.impl.domain.usecases.GetPartnersCacheBannerListUseCase
import org.galtalin.banners.impl.domain.usecases.SavePartnersBannerListUseCase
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

    /** The partners' banners of the last load (kept while the app runs). */
    private val partnersBanners = PartnersBannerLocalDataSource()
    private val repository: BannersRepository get() = casino.bannersRepository
    private val cyberGamesBanners get() = GetCyberGamesBannersUseCase(repository, debugSettings, apiEndPoint)

    /** Reads [block] from the repository for the user's country, the remote config's banner flag and the developer settings. */
    private suspend fun <T> read(block: suspend BannersRepository.(countryId: Int, authenticator: Boolean, test: Boolean, baseUrl: String) -> T): T =
        repository.block(getCurrentCountryIdUseCase(), getRemoteConfigUseCase().hasLocalizedPartnersBanners, debugSettings.isServerTest(), apiEndPoint())

    override fun getBannerMapper(): BannerMapper = object : BannerMapper {
        override suspend fun invoke(types: List<Int>) = read { country, auth, test, url -> getCyberGameBannerModels(types, country, auth, test, url) }
    }

    override fun getBannerGroupSource(): BannerGroupSource = object : BannerGroupSource {
        override suspend fun invoke(types: List<Int>) = read { country, auth, test, url -> getCyberBanners(types, country, auth, test, url) }
    }

    override fun getBannerLayout(): BannerLayout = object : BannerLayout {
        override suspend fun invoke() = read { country, auth, test, url -> getAllBannerList(country, auth, test, url) }
    }

    override fun getBannerTheme(): BannerTheme = object : BannerTheme {
        override suspend fun invoke(eventBannerType: Int) =
            read { country, auth, test, url -> getSpecialEventBannerList(eventBannerType, country, auth, test, url) }
    }

    override fun getBannerFilter(): BannerFilter = object : BannerFilter {
        override suspend fun invoke(type: AggregatorBannerType) = read { country, auth, test, url -> getAggregatorBannerList(country, auth, test, type, url) }
    }

    /** The news catalogue over every category type: the first with banners is the top row. */
    override fun getBannerOrder(): BannerOrder = object : BannerOrder {
        override suspend fun getBannerItems(): Pair<BannerUi?, List<BannerUi>> {
            val rows = (BannerCategoryType.entries - BannerCategoryType.UNKNOWN)
                .map { type -> BannerUi(BannerCategory(type.id, type.name.lowercase().replaceFirstChar { it.uppercase() }), getBannerCarousel()(type.id)) }
                .filter { it.banners.isNotEmpty() }
            return rows.firstOrNull() to rows.drop(1)
        }
    }

    override fun getBannerPromoSource(): BannerPromoSource = object : BannerPromoSource {
        override suspend fun getBanner(bannerId: Int) = BannerUseCase(repository)(bannerId, getCurrentCountryIdUseCase())
    }

    override fun getBannerCarousel(): BannerCarousel = getBannerListByTypeScenario()

    override fun getBannerTimer(): BannerTimer = object : BannerTimer {
        override fun invoke() = partnersBanners.getAll()
    }

    override fun getBannerAnalytics(): BannerAnalytics = object : BannerAnalytics {
        override suspend fun invoke() = getBannerLayout()().banners.filter { it.action }
    }

    override fun getBannerRules(): BannerRules = object : BannerRules {
        override suspend fun invoke() = getBannerFilter()(AggregatorBannerType.CATEGORY_GENERAL)
    }

    override fun getBannerSettings(): BannerSettings = object : BannerSettings {
        override fun invoke() = repository.resetBannerCache()
    }

    override fun getBannerCache(): BannerCache = object : BannerCache {
        override fun invoke(cacheTimeMs: Long) = GetPartnersCacheBannerListUseCase(partnersBanners)(cacheTimeMs)
    }

    override fun getBannerStorage(): BannerStorage = object : BannerStorage {
        override fun invoke() = bannerLocalDataSource.getBannerTypesFromCache().isNotEmpty() ||
            bannerLocalDataSource.getBannersFromCache(debugSettings.isServerTest()).isNotEmpty()
    }

    override fun getBannerLoader(): BannerLoader = GetPartnersBannerListScenarioImpl(
        cyberGamesBanners, getCurrentCountryIdUseCase, getRemoteConfigUseCase,
        SavePartnersBannerListUseCase(partnersBanners), GetPartnersCacheBannerListUseCase(partnersBanners),
    )

    override fun getBannerPresenter(): BannerPresenter =
        GetPartnersTeamInfoBannerModelListScenarioImpl(cyberGamesBanners, getRemoteConfigUseCase, getCurrentCountryIdUseCase)

    override fun getBannerDelegate(): BannerDelegate = object : BannerDelegate {
        override suspend fun invoke(bannerId: Int) = getBannerLayout()().banners.firstOrNull { it.bannerId == bannerId }
    }

    override fun getBannerListener(): BannerListener = object : BannerListener {
        override suspend fun invoke() = read { country, auth, test, url -> getTopBannerList(country, auth, test, url) }
    }

    companion object {
        /** The banners' graph over the app graph and the casino graph. */
        fun create(casino: AggregatorAreaComponent, graph: AppGraph, configRepository: ConfigRepository): BannersFeatureImpl =
            BannersFeatureImpl(
                casino = casino,
                debugSettings = graph.testRepository,
                apiEndPoint = org.melvorix.client1.di.app.LocalStorageFactory.create(graph.module).get(),
                getCurrentCountryIdUseCase = graph.getCurrentCountryIdUseCase,
                getRemoteConfigUseCase = GetRemoteConfigUseCase(configRepository),
                bannerLocalDataSource = graph.bannerLocalDataSource,
            )
    }
}
