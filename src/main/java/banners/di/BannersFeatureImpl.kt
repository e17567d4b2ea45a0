/*
 * Implements BannersFeature over one concrete banners component. Most getters return a component
 * accessor typed as the feature's interface, so the same scenario backs both names. A few getters
 * build small anonymous adapters instead, which call other getters or component providers on every
 * use, so nothing is kept between calls here. getBannerOrder assembles the news catalogue from
 * per-type lists, and create wires the component from the app graph.
 */
package banners.di

import app.settings2.DebugSettings
import authorization.GetAuthorizationStateUseCase
import banners.BannerCarousel
import banners.BannerSlotMapper
import bannermodels.BannerCategory
import bannermodels.BannerUi
import bannerrepositories.PartnersBannerRepository
import bannersapi.BannersFeature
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
import config.ConfigRepository
import coroutines.CoroutineDispatchers
import flags.FlagsRepository
import org.galtalin.banners.api.domain.models.BannerCategoryType
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import resources.ResourceManager
import services.GetServiceUseCase

/**
 * The banners feature over the banners' graph ([BannersComponent], kept by hand as a generated
 * component would be): each list is the graph's scenario, all on the graph's one banner repository
 * and its kept lists; the news catalogue's rows and the derived lists are built here on them.
 */
class BannersFeatureImpl(
    private val component: BannersComponent.BannersComponentImpl,
) : BannersFeature {

    /**
     * The casino-partition scenario stands in as the placement.
     */
    override fun getBannerPlacement(): GetAggregatorBannerListByCategoryScenario = component.getAggregatorBannerListByCategoryScenario()

    /**
     * The popular-list scenario serves as BannerRouter.
     */
    override fun getBannerRouter(): BannerRouter = component.getPopularBannerListScenario()

    override fun getBannerApi(): BannerApi = component.getOneXGamesBannerListScenario()

    override fun getBannerListByTypeScenario(): GetBannerListByTypeScenario = component.getBannerListByTypeScenario()

    /** Forgets the graph's kept banner lists. */
    override fun getBannerSlotMapper(): BannerSlotMapper = BannerSlotMapper(component.bannerLocalDataSourceProvider.get())

    /** The partners' banners kept by the graph. */
    private val partnersBanners: PartnersBannerRepository get() = component.partnersBannerRepositoryProvider.get()

    /**
     * The cyber model-by-type scenario serves as BannerMapper.
     */
    override fun getBannerMapper(): BannerMapper = component.getCyberGamesBannerModelListByTypeScenario()

    override fun getBannerGroupSource(): BannerGroupSource = component.getCyberGamesBannerListScenario()

    override fun getBannerLayout(): BannerLayout = component.getAllBannerListScenario()

    override fun getBannerTheme(): BannerTheme = component.getSpecialEventBannerListScenario()

    override fun getBannerFilter(): BannerFilter = component.getAggregatorBannerListByTypeScenario()

    /** The news catalogue over every category type: the first with banners is the top row. */
    override fun getBannerOrder(): BannerOrder = object : BannerOrder {
        // Loads each category's row in enum declaration order, one suspend call after another,
        // then drops empty rows; the first remaining row becomes the top one. For example, with
        // types A, B and C where B has no banners, the result is (A, [C]); when all are empty it
        // is (null, []).
        override suspend fun getBannerItems(): Pair<BannerUi?, List<BannerUi>> {
            // Titles come from the enum name: a name like TOP_NEWS becomes "Top_news", with its
            // underscore kept.
            val rows = (BannerCategoryType.entries - BannerCategoryType.UNKNOWN)
                .map { type -> BannerUi(BannerCategory(type.id, type.name.lowercase().replaceFirstChar { it.uppercase() }), getBannerCarousel()(type.id)) }
                .filter { it.banners.isNotEmpty() }
            return rows.firstOrNull() to rows.drop(1)
        }
    }

    override fun getBannerPromoSource(): BannerPromoSource = component.getBannerByIdScenario()

    /**
     * BannerCarousel is the by-type scenario itself, so each catalogue row is loaded through it by
     * category id.
     */
    override fun getBannerCarousel(): BannerCarousel = getBannerListByTypeScenario()

    override fun getBannerTimer(): BannerTimer = object : BannerTimer {
        // Returns the partners' kept banners regardless of their age. partnersBanners asks the
        // component's provider again on each call.
        override fun invoke() = partnersBanners.getAll()
    }

    override fun getBannerAnalytics(): BannerAnalytics = object : BannerAnalytics {
        // Reruns the all-banners scenario on every call and keeps only the banners whose action
        // flag is set.
        override suspend fun invoke() = getBannerLayout()().banners.filter { it.action }
    }

    override fun getBannerRules(): BannerRules = component.getAggregatorTournamentBannerListScenario()

    override fun getBannerSettings(): BannerSettings = component.getBannersSettingsUseCase()

    override fun getBannerCache(): BannerCache = object : BannerCache {
        // The age limit goes straight to the use case, which is read from the component's provider
        // on each call.
        override fun invoke(cacheTimeMs: Long) = component.getPartnersCacheBannerListUseCaseProvider.get()(cacheTimeMs)
    }

    override fun getBannerStorage(): BannerStorage = component.getBannersStateUseCase()

    override fun getBannerLoader(): BannerLoader = component.getPartnersBannerListScenario()

    override fun getBannerPresenter(): BannerPresenter = component.getPartnersTeamInfoBannerModelListScenario()

    override fun getBannerDelegate(): BannerDelegate = object : BannerDelegate {
        // Reloads the full banner list on every call and returns the first banner with that id, or
        // null when none matches.
        override suspend fun invoke(bannerId: Int) = getBannerLayout()().banners.firstOrNull { it.bannerId == bannerId }
    }

    override fun getBannerListener(): BannerListener = component.getTopBannerListScenario()

    /**
     * create passes its sixteen arguments in the Factory's declared order. The cast is needed
     * because this class reads the concrete component's providers; it throws ClassCastException if
     * the factory returns another implementation. Each run builds new GetRemoteConfigUseCase,
     * GetServiceUseCase and GetAuthorizationStateUseCase objects.
     */
    companion object {
        /** The banners' graph over the app graph's network, settings and session, made through [BannersComponent]'s factory. */
        fun create(graph: AppGraph, configRepository: ConfigRepository, flagsRepository: FlagsRepository, dispatchers: CoroutineDispatchers, errorHandler: ErrorHandler, resourceManager: ResourceManager): BannersFeatureImpl =
            BannersFeatureImpl(
                BannersComponent.newFactory().create(
                    graph.serviceGenerator,
                    graph.requestParams,
                    org.melvorix.client1.di.app.LocalStorageFactory.create(graph.module).get(),
                    graph.applicationSettings,
                    flagsRepository,
                    graph.getCurrentCountryIdUseCase,
                    GetRemoteConfigUseCase(configRepository),
                    configRepository,
                    graph.testRepository,
                    graph.tokenRefresher,
                    dispatchers,
                    errorHandler,
                    GetServiceUseCase(),
                    resourceManager,
                    GetAuthorizationStateUseCase(graph.userInteractor),
                    graph.bannerLocalDataSource,
                ) as BannersComponent.BannersComponentImpl,
            )
    }
}
