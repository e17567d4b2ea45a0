/*
 * Contract of the banners' graph: twenty-two accessors that hand out scenarios and use cases, and
 * a Factory that builds the graph from sixteen of the app's dependencies. BannersFeatureImpl
 * builds the graph through this Factory. It then casts the result to the concrete component to
 * reach its providers, and re-exposes most accessors under the feature's own interface names.
 */
package banners.di

import app.settings2.DebugSettings
import authorization.GetAuthorizationStateUseCase
import bannerdatasources.BannerLocalDataSource
import bannerscenarios.GetActionBannerListScenario
import bannerscenarios.GetAggregatorBannerListByCategoryScenario
import bannerscenarios.GetAggregatorBannerListByTypeScenario
import bannerscenarios.GetAggregatorTournamentBannerListScenario
import bannerscenarios.GetAllBannerListScenario
import bannerscenarios.GetBannerAdapterItemListScenario
import bannerscenarios.GetBannerByIdScenario
import bannerscenarios.GetBannerListByTypeScenario
import bannerscenarios.GetCyberGamesBannerListScenario
import bannerscenarios.GetCyberGamesBannerModelListByTypeScenario
import bannerscenarios.GetExpiredCyberGameBannerModelListScenario
import bannerscenarios.GetOneXGamesBannerListScenario
import bannerscenarios.GetPartnersBannerListScenario
import bannerscenarios.GetPartnersTeamInfoBannerModelListScenario
import bannerscenarios.GetPopularBannerListScenario
import bannerscenarios.GetSpecialEventBannerListScenario
import bannerscenarios.GetTopBannerListScenario
import bannerusecases.BannersCacheUseCase
import bannerusecases.BannersSettingsUseCase
import bannerusecases.BannersStateUseCase
import bannerusecases.GetCachedCyberGamesBannersUseCase
import bannerusecases.GetCurrencyRateUseCase
import com.melvorix.onexuser.domain.managers.TokenRefresher
import config.ConfigRepository
import coroutines.CoroutineDispatchers
import endpoints.ApiEndPoint
import flags.FlagsRepository
import geo.GetCurrentCountryIdUseCase
import network.ServiceGenerator
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import services.GetServiceUseCase
import settings.ApplicationSettingsDataSource

/** The banners' graph ([BannersComponent]): the banner lists' scenarios and the kept lists' use cases. */
interface BannersComponentApi {
    fun getCachedCyberGamesBannersUseCase(): GetCachedCyberGamesBannersUseCase
    fun getBannersCacheUseCase(): BannersCacheUseCase
    /**
     * BannersFeatureImpl hands this out as BannerFilter.
     */
    fun getAggregatorBannerListByTypeScenario(): GetAggregatorBannerListByTypeScenario
    fun getBannerByIdScenario(): GetBannerByIdScenario
    /**
     * Handed out by BannersFeatureImpl as BannerGroupSource.
     */
    fun getCyberGamesBannerListScenario(): GetCyberGamesBannerListScenario
    /**
     * Handed out by BannersFeatureImpl as BannerMapper.
     */
    fun getCyberGamesBannerModelListByTypeScenario(): GetCyberGamesBannerModelListByTypeScenario
    /**
     * Handed out by BannersFeatureImpl as BannerRouter.
     */
    fun getPopularBannerListScenario(): GetPopularBannerListScenario
    fun getBannersSettingsUseCase(): BannersSettingsUseCase
    fun getBannersStateUseCase(): BannersStateUseCase
    /**
     * Exposed both under its own name and as BannerCarousel, which loads each row of the news
     * catalogue.
     */
    fun getBannerListByTypeScenario(): GetBannerListByTypeScenario
    fun getSpecialEventBannerListScenario(): GetSpecialEventBannerListScenario
    fun getExpiredCyberGameBannerModelListScenario(): GetExpiredCyberGameBannerModelListScenario
    fun getPartnersTeamInfoBannerModelListScenario(): GetPartnersTeamInfoBannerModelListScenario
    fun getBannerAdapterItemListScenario(): GetBannerAdapterItemListScenario
    /**
     * Handed out by BannersFeatureImpl as BannerListener.
     */
    fun getTopBannerListScenario(): GetTopBannerListScenario
    fun getCurrencyRateUseCase(): GetCurrencyRateUseCase
    fun getAggregatorBannerListByCategoryScenario(): GetAggregatorBannerListByCategoryScenario
    fun getOneXGamesBannerListScenario(): GetOneXGamesBannerListScenario
    /**
     * Handed out by BannersFeatureImpl as BannerLoader.
     */
    fun getPartnersBannerListScenario(): GetPartnersBannerListScenario
    fun getActionBannerListScenario(): GetActionBannerListScenario
    /**
     * Handed out as BannerLayout. BannerAnalytics and BannerDelegate also run it again on each of
     * their calls.
     */
    fun getAllBannerListScenario(): GetAllBannerListScenario
    fun getAggregatorTournamentBannerListScenario(): GetAggregatorTournamentBannerListScenario

    /** Builds the graph from what the app's graph holds. */
    fun interface Factory {
        /**
         * BannersFeatureImpl.create passes these arguments positionally, so reordering parameters
         * here changes which value lands in each slot. That caller fills apiEndPoint with
         * LocalStorageFactory's result and debugSettings with graph.testRepository. The cache is
         * passed in rather than built inside, so the graph's kept lists are those of the caller's
         * BannerLocalDataSource instance.
         */
        fun create(
            serviceGenerator: ServiceGenerator,
            requestParamsDataSource: RequestParamsDataSource,
            apiEndPoint: ApiEndPoint,
            applicationSettingsDataSource: ApplicationSettingsDataSource,
            flagsRepository: FlagsRepository,
            getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
            getRemoteConfigUseCase: GetRemoteConfigUseCase,
            configRepository: ConfigRepository,
            debugSettings: DebugSettings,
            tokenRefresher: TokenRefresher,
            coroutineDispatchers: CoroutineDispatchers,
            errorHandler: ErrorHandler,
            getServiceUseCase: GetServiceUseCase,
            resourceManager: ResourceManager,
            getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
            bannerLocalDataSource: BannerLocalDataSource,
        ): BannersComponentApi
    }
}
