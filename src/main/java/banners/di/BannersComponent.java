package banners.di;

import authorization.GetAuthorizationStateUseCase;

import bannerdatasources.BannerLocalDataSource;
import bannerdatasources.BannersRemoteDataSource;
import bannerdatasources.BannersRemoteDataSource_Factory;
import bannerdatasources.CurrencyRateRemoteDataSource;
import bannerdatasources.CurrencyRateRemoteDataSource_Factory;
import bannerdatasources.CyberGamesBannerLocalDataSource_Factory;
import bannerdatasources.PartnersBannerLocalDataSource_Factory;

import bannersdomain.BannersRepository;
import bannerrepositories.CurrencyRateRepository;
import bannerrepositories.CyberGamesBannerRepository;
import bannerrepositories.PartnersBannerRepository;

import bannerscenarios.GetActionBannerListScenario;
import bannerscenarios.GetAggregatorBannerListByCategoryScenario;
import bannerscenarios.GetAggregatorBannerListByTypeScenario;
import bannerscenarios.GetAggregatorTournamentBannerListScenario;
import bannerscenarios.GetAllBannerListScenario;
import bannerscenarios.GetBannerAdapterItemListScenario;
import bannerscenarios.GetBannerByIdScenario;
import bannerscenarios.GetBannerListByTypeScenario;
import bannerscenarios.GetCyberGamesBannerListScenario;
import bannerscenarios.GetCyberGamesBannerModelListByTypeScenario;
import bannerscenarios.GetExpiredCyberGameBannerModelListScenario;
import bannerscenarios.GetOneXGamesBannerListScenario;
import bannerscenarios.GetPartnersBannerListScenario;
import bannerscenarios.GetPartnersTeamInfoBannerModelListScenario;
import bannerscenarios.GetPopularBannerListScenario;
import bannerscenarios.GetSpecialEventBannerListScenario;
import bannerscenarios.GetTopBannerListScenario;

import bannerusecases.BannersCacheUseCase;
import bannerusecases.BannersSettingsUseCase;
import bannerusecases.BannersStateUseCase;
import bannerusecases.GetCachedCyberGamesBannersUseCase;
import bannerusecases.GetCurrencyRateUseCase;

import com.melvorix.onexuser.domain.managers.TokenRefresher;

import config.ConfigRepository;

import coroutines.CoroutineDispatchers;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import app.settings2.DebugSettings;

import org.melvorix.ui_common.utils.ErrorHandler;

import flags.FlagsRepository;

import geo.GetCurrentCountryIdUseCase;

import network.ServiceGenerator;

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.galtalin.banners.impl.data.repository.BannersRepositoryImpl;
import org.galtalin.banners.impl.data.repository.BannersRepositoryImpl_Factory;
import org.galtalin.banners.impl.data.repository.CurrencyRateRepositoryImpl;
import org.galtalin.banners.impl.data.repository.CurrencyRateRepositoryImpl_Factory;
import org.galtalin.banners.impl.data.repository.CyberGamesBannerRepositoryImpl;
import org.galtalin.banners.impl.data.repository.CyberGamesBannerRepositoryImpl_Factory;
import org.galtalin.banners.impl.data.repository.PartnersBannerRepositoryImpl;
import org.galtalin.banners.impl.data.repository.PartnersBannerRepositoryImpl_Factory;
import org.galtalin.banners.impl.domain.scenarios.GetActionBannerListScenarioImpl;
import org.galtalin.banners.impl.domain.scenarios.GetActionBannerListScenarioImpl_Factory;
import org.galtalin.banners.impl.domain.scenarios.GetAggregatorBannerListByCategoryScenarioImpl;
import org.galtalin.banners.impl.domain.scenarios.GetAggregatorBannerListByCategoryScenarioImpl_Factory;
import org.galtalin.banners.impl.domain.scenarios.GetAggregatorBannerListByTypeScenarioImpl;
import org.galtalin.banners.impl.domain.scenarios.GetAggregatorBannerListByTypeScenarioImpl_Factory;
import org.galtalin.banners.impl.domain.scenarios.GetAggregatorTournamentBannerListScenarioImpl;
import org.galtalin.banners.impl.domain.scenarios.GetAggregatorTournamentBannerListScenarioImpl_Factory;
import org.galtalin.banners.impl.domain.scenarios.GetAllBannerListScenarioImpl;
import org.galtalin.banners.impl.domain.scenarios.GetAllBannerListScenarioImpl_Factory;
import org.galtalin.banners.impl.domain.scenarios.GetBannerAdapterItemListScenarioImpl;
import org.galtalin.banners.impl.domain.scenarios.GetBannerAdapterItemListScenarioImpl_Factory;
import org.galtalin.banners.impl.domain.scenarios.GetBannerByIdScenarioImpl;
import org.galtalin.banners.impl.domain.scenarios.GetBannerByIdScenarioImpl_Factory;
import org.galtalin.banners.impl.domain.scenarios.GetBannerListByTypeScenarioImpl;
import org.galtalin.banners.impl.domain.scenarios.GetBannerListByTypeScenarioImpl_Factory;
import org.galtalin.banners.impl.domain.scenarios.GetCyberGamesBannerListScenarioImpl;
import org.galtalin.banners.impl.domain.scenarios.GetCyberGamesBannerListScenarioImpl_Factory;
import org.galtalin.banners.impl.domain.scenarios.GetCyberGamesBannerModelListByTypeScenarioImpl;
import org.galtalin.banners.impl.domain.scenarios.GetCyberGamesBannerModelListByTypeScenarioImpl_Factory;
import org.galtalin.banners.impl.domain.scenarios.GetExpiredCyberGameBannerModelListScenarioImpl;
import org.galtalin.banners.impl.domain.scenarios.GetExpiredCyberGameBannerModelListScenarioImpl_Factory;
import org.galtalin.banners.impl.domain.scenarios.GetOneXGamesBannerListScenarioImpl;
import org.galtalin.banners.impl.domain.scenarios.GetOneXGamesBannerListScenarioImpl_Factory;
import org.galtalin.banners.impl.domain.scenarios.GetPartnersBannerListScenarioImpl;
import org.galtalin.banners.impl.domain.scenarios.GetPartnersBannerListScenarioImpl_Factory;
import org.galtalin.banners.impl.domain.scenarios.GetPartnersTeamInfoBannerModelListScenarioImpl;
import org.galtalin.banners.impl.domain.scenarios.GetPartnersTeamInfoBannerModelListScenarioImpl_Factory;
import org.galtalin.banners.impl.domain.scenarios.GetPopularBannerListScenarioImpl;
import org.galtalin.banners.impl.domain.scenarios.GetPopularBannerListScenarioImpl_Factory;
import org.galtalin.banners.impl.domain.scenarios.GetSpecialEventBannerListScenarioImpl;
import org.galtalin.banners.impl.domain.scenarios.GetSpecialEventBannerListScenarioImpl_Factory;
import org.galtalin.banners.impl.domain.scenarios.GetTopBannerListScenarioImpl;
import org.galtalin.banners.impl.domain.scenarios.GetTopBannerListScenarioImpl_Factory;
import org.galtalin.banners.impl.domain.usecases.BannerTypeUseCase;
import org.galtalin.banners.impl.domain.usecases.BannerTypeUseCaseFactory;
import org.galtalin.banners.impl.domain.usecases.BannersCacheUseCaseImpl;
import org.galtalin.banners.impl.domain.usecases.BannersCacheUseCaseImplFactory;
import org.galtalin.banners.impl.domain.usecases.BannersSettingsUseCaseImpl;
import org.galtalin.banners.impl.domain.usecases.BannersSettingsUseCaseImplFactory;
import org.galtalin.banners.impl.domain.usecases.BannersStateUseCaseImpl;
import org.galtalin.banners.impl.domain.usecases.BannersStateUseCaseImplFactory;
import org.galtalin.banners.impl.domain.usecases.GetAggregatorBannerListUseCase;
import org.galtalin.banners.impl.domain.usecases.GetAggregatorBannerListUseCaseFactory;
import org.galtalin.banners.impl.domain.usecases.GetAllBannerListUseCase;
import org.galtalin.banners.impl.domain.usecases.GetAllBannerListUseCaseFactory;
import org.galtalin.banners.impl.domain.usecases.GetBannerByIdUseCase;
import org.galtalin.banners.impl.domain.usecases.BannerUseCaseFactory;
import org.galtalin.banners.impl.domain.usecases.GetBannerListUseCase;
import org.galtalin.banners.impl.domain.usecases.BannerCompositeUseCaseFactory;
import org.galtalin.banners.impl.domain.usecases.GetBannerModelListUseCase;
import org.galtalin.banners.impl.domain.usecases.GetBannerModelListUseCaseFactory;
import org.galtalin.banners.impl.domain.usecases.GetCachedCyberGamesBannersUseCaseImpl;
import org.galtalin.banners.impl.domain.usecases.GetCachedCyberGamesBannersUseCaseImplFactory;
import org.galtalin.banners.impl.domain.usecases.GetCurrencyRateUseCaseImpl;
import org.galtalin.banners.impl.domain.usecases.GetCurrencyRateUseCaseImplFactory;
import org.galtalin.banners.impl.domain.usecases.GetCyberGamesBannerListUseCase;
import org.galtalin.banners.impl.domain.usecases.GetCyberGamesBannerListUseCaseFactory;
import org.galtalin.banners.impl.domain.usecases.GetExpiredBannerUseCase;
import org.galtalin.banners.impl.domain.usecases.GetExpiredBannerUseCaseFactory;
import org.galtalin.banners.impl.domain.usecases.GetOneXGamesBannerListUseCase;
import org.galtalin.banners.impl.domain.usecases.GetOneXGamesBannerListUseCaseFactory;
import org.galtalin.banners.impl.domain.usecases.GetPartnersCacheBannerListUseCase;
import org.galtalin.banners.impl.domain.usecases.GetPartnersCacheBannerListUseCaseFactory;
import org.galtalin.banners.impl.domain.usecases.GetPopularBannerListUseCase;
import org.galtalin.banners.impl.domain.usecases.GetPopularBannerListUseCaseFactory;
import org.galtalin.banners.impl.domain.usecases.GetSpecialEventBannerUseCase;
import org.galtalin.banners.impl.domain.usecases.GetSpecialEventBannerUseCaseFactory;
import org.galtalin.banners.impl.domain.usecases.GetTopBannerUseCase;
import org.galtalin.banners.impl.domain.usecases.GetTopBannerUseCaseFactory;
import org.galtalin.banners.impl.domain.usecases.SavePartnersBannerListUseCase;
import org.galtalin.banners.impl.domain.usecases.SavePartnersBannerListUseCaseFactory;

import resources.ResourceManager;

import endpoints.ApiEndPoint;
import services.GetServiceUseCase;

import settings.ApplicationSettingsDataSource;
import requestparams.RequestParamsDataSource;

/**
 * Entry point for building the banners component. It only hands out factories and is never
 * instantiated itself.
 */
public final class BannersComponent {

    /**
     * Each call returns a new factory. Factories hold no state, so two of them build independent
     * components.
     */
    public static BannersComponentApi.Factory newFactory() {
        return new BannersComponentFactory(null);
    }

    /**
     * Private so that the class is only used through newFactory().
     */
    private BannersComponent() {}

    /**
     * Builds a BannersComponentImpl from the sixteen outside dependencies that the component does
     * not create itself.
     */
    public static final class BannersComponentFactory implements BannersComponentApi.Factory {
        // Accessor constructor used by the enclosing class.
        public BannersComponentFactory(final SyntheticConstructorMarker marker) {
            // The marker argument is ignored. It only gives this constructor a signature distinct
            // from the private no-arg one.
            this();
        }

        /**
         * Every call builds a separate BannersComponentImpl with its own provider fields, so
         * nothing is shared between components made by different calls.
         */
        @Override
        public BannersComponentApi create(
                final ServiceGenerator serviceGenerator,
                final RequestParamsDataSource requestParamsDataSource,
                final ApiEndPoint apiEndPoint,
                final ApplicationSettingsDataSource applicationSettingsDataSource,
                final FlagsRepository flagsRepository,
                final GetCurrentCountryIdUseCase getCurrentCountryIdUseCase,
                final GetRemoteConfigUseCase getRemoteConfigUseCase,
                final ConfigRepository configRepository,
                final DebugSettings debugSettings,
                final TokenRefresher tokenRefresher,
                final CoroutineDispatchers coroutineDispatchers,
                final ErrorHandler errorHandler,
                final GetServiceUseCase getServiceUseCase,
                final ResourceManager resourceManager,
                final GetAuthorizationStateUseCase getAuthorizationStateUseCase,
                final BannerLocalDataSource bannerLocalDataSource
        ) {
            // All sixteen arguments must be non-null, including ones the wiring below never reads.
            // A null throws NullPointerException here, before any provider is built, so a failed
            // call leaves no partly wired component behind.
            Preconditions.checkNotNull(serviceGenerator);
            Preconditions.checkNotNull(requestParamsDataSource);
            Preconditions.checkNotNull(apiEndPoint);
            Preconditions.checkNotNull(applicationSettingsDataSource);
            Preconditions.checkNotNull(flagsRepository);
            Preconditions.checkNotNull(getCurrentCountryIdUseCase);
            Preconditions.checkNotNull(getRemoteConfigUseCase);
            Preconditions.checkNotNull(configRepository);
            Preconditions.checkNotNull(debugSettings);
            Preconditions.checkNotNull(tokenRefresher);
            Preconditions.checkNotNull(coroutineDispatchers);
            Preconditions.checkNotNull(errorHandler);
            Preconditions.checkNotNull(getServiceUseCase);
            Preconditions.checkNotNull(resourceManager);
            Preconditions.checkNotNull(getAuthorizationStateUseCase);
            Preconditions.checkNotNull(bannerLocalDataSource);
            // The trailing null fills the marker parameter of the accessor constructor, which
            // passes everything except the marker on to the main constructor.
            return new BannersComponentImpl(
                    serviceGenerator,
                    requestParamsDataSource,
                    apiEndPoint,
                    applicationSettingsDataSource,
                    flagsRepository,
                    getCurrentCountryIdUseCase,
                    getRemoteConfigUseCase,
                    configRepository,
                    debugSettings,
                    tokenRefresher,
                    coroutineDispatchers,
                    errorHandler,
                    getServiceUseCase,
                    resourceManager,
                    getAuthorizationStateUseCase,
                    bannerLocalDataSource,
                    null
            );
        }

        /**
         * No-arg constructor kept private; code outside reaches it through the marker constructor
         * above.
         */
        private BannersComponentFactory() {}
    }

    /**
     * Holds one provider per binding and exposes the banner scenarios and use cases through the
     * BannersComponentApi getters. The fields are filled by initialize, initialize2, initialize3
     * and initialize4, which the main constructor runs in that order.
     */
    public static final class BannersComponentImpl implements BannersComponentApi {
        /**
         * These fields are public and not final. A factory keeps the provider value it was given
         * when it was created, so reassigning a field afterwards changes what the getters below
         * return but not what already wired factories use.
         */
        public Provider<? extends GetAllBannerListScenario> getAllBannerListScenarioProvider;
        public Provider<? extends GetCachedCyberGamesBannersUseCase> getCachedCyberGamesBannersUseCaseProvider;
        public Provider<GetBannerAdapterItemListScenarioImpl> getBannerAdapterItemListScenarioImplProvider;
        public Provider<GetAggregatorTournamentBannerListScenarioImpl> getAggregatorTournamentBannerListScenarioImplProvider;
        public Provider<? extends GetBannerAdapterItemListScenario> getBannerAdapterItemListScenarioProvider;
        public Provider<? extends GetAggregatorTournamentBannerListScenario> getAggregatorTournamentBannerListScenarioProvider;
        public Provider<GetBannerByIdUseCase> getBannerByIdUseCaseProvider;
        public Provider<GetBannerByIdScenarioImpl> getBannerByIdScenarioImplProvider;
        public Provider<? extends GetBannerByIdScenario> getBannerByIdScenarioProvider;
        public Provider<GetCyberGamesBannerListUseCase> getCyberGamesBannerListUseCaseProvider;
        public Provider<GetCyberGamesBannerListScenarioImpl> getCyberGamesBannerListScenarioImplProvider;
        public Provider<? extends GetCyberGamesBannerListScenario> getCyberGamesBannerListScenarioProvider;
        public Provider<GetOneXGamesBannerListScenarioImpl> getOneXGamesBannerListScenarioImplProvider;
        public Provider<? extends GetOneXGamesBannerListScenario> getOneXGamesBannerListScenarioProvider;
        public Provider<GetPopularBannerListUseCase> getPopularBannerListUseCaseProvider;
        public Provider<GetPopularBannerListScenarioImpl> getPopularBannerListScenarioImplProvider;
        public Provider<? extends GetPopularBannerListScenario> getPopularBannerListScenarioProvider;
        public Provider<GetSpecialEventBannerUseCase> getSpecialEventBannerUseCaseProvider;
        public Provider<GetSpecialEventBannerListScenarioImpl> getSpecialEventBannerListScenarioImplProvider;
        public Provider<? extends GetSpecialEventBannerListScenario> getSpecialEventBannerListScenarioProvider;
        public Provider<GetTopBannerUseCase> getTopBannerUseCaseProvider;
        public Provider<GetTopBannerListScenarioImpl> getTopBannerListScenarioImplProvider;
        public Provider<? extends GetTopBannerListScenario> getTopBannerListScenarioProvider;
        public Provider<BannersCacheUseCaseImpl> bannersCacheUseCaseImplProvider;
        public Provider<? extends BannersCacheUseCase> bannersCacheUseCaseProvider;
        public Provider<BannersSettingsUseCaseImpl> bannersSettingsUseCaseImplProvider;
        public Provider<? extends BannersSettingsUseCase> bannersSettingsUseCaseProvider;
        public Provider<GetBannerListUseCase> getBannerListUseCaseProvider;
        public Provider<GetBannerListByTypeScenarioImpl> getBannerListByTypeScenarioImplProvider;
        public Provider<? extends GetBannerListByTypeScenario> getBannerListByTypeScenarioProvider;
        public Provider<ServiceGenerator> serviceGeneratorProvider;
        public Provider<GetBannerModelListUseCase> getBannerModelListUseCaseProvider;
        public Provider<BannersRemoteDataSource> bannersRemoteDataSourceProvider;
        public Provider<CyberGamesBannerRepositoryImpl> cyberGamesBannerRepositoryImplProvider;
        public Provider<RequestParamsDataSource> requestParamsDataSourceProvider;
        public Provider<? extends CyberGamesBannerRepository> cyberGamesBannerRepositoryProvider;
        public Provider<ApplicationSettingsDataSource> applicationSettingsDataSourceProvider;
        public Provider<BannerTypeUseCase> bannerTypeUseCaseProvider;
        public Provider<BannersRepositoryImpl> bannersRepositoryImplProvider;
        public Provider<GetCyberGamesBannerModelListByTypeScenarioImpl> getCyberGamesBannerModelListByTypeScenarioImplProvider;
        public Provider<? extends BannersRepository> bannersRepositoryProvider;
        public Provider<? extends GetCyberGamesBannerModelListByTypeScenario> getCyberGamesBannerModelListByTypeScenarioProvider;
        public Provider<DebugSettings> debugSettingsProvider;
        public Provider<GetExpiredBannerUseCase> getExpiredBannerUseCaseProvider;
        public Provider<ApiEndPoint> apiEndPointProvider;
        public Provider<GetExpiredCyberGameBannerModelListScenarioImpl> getExpiredCyberGameBannerModelListScenarioImplProvider;
        public Provider<GetOneXGamesBannerListUseCase> getOneXGamesBannerListUseCaseProvider;
        public Provider<? extends GetExpiredCyberGameBannerModelListScenario> getExpiredCyberGameBannerModelListScenarioProvider;
        public Provider<GetCurrentCountryIdUseCase> getCurrentCountryIdUseCaseProvider;
        public Provider<PartnersBannerRepositoryImpl> partnersBannerRepositoryImplProvider;
        public Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;
        public Provider<? extends PartnersBannerRepository> partnersBannerRepositoryProvider;
        public Provider<ErrorHandler> errorHandlerProvider;
        public Provider<SavePartnersBannerListUseCase> savePartnersBannerListUseCaseProvider;
        public Provider<GetServiceUseCase> getServiceUseCaseProvider;
        public Provider<GetPartnersCacheBannerListUseCase> getPartnersCacheBannerListUseCaseProvider;
        public Provider<ResourceManager> resourceManagerProvider;
        public Provider<GetPartnersBannerListScenarioImpl> getPartnersBannerListScenarioImplProvider;
        public Provider<GetAuthorizationStateUseCase> getAuthorizationStateUseCaseProvider;
        public Provider<? extends GetPartnersBannerListScenario> getPartnersBannerListScenarioProvider;
        public Provider<GetActionBannerListScenarioImpl> getActionBannerListScenarioImplProvider;
        public Provider<GetPartnersTeamInfoBannerModelListScenarioImpl> getPartnersTeamInfoBannerModelListScenarioImplProvider;
        public Provider<? extends GetActionBannerListScenario> getActionBannerListScenarioProvider;
        public Provider<? extends GetPartnersTeamInfoBannerModelListScenario> getPartnersTeamInfoBannerModelListScenarioProvider;
        public Provider<GetAggregatorBannerListUseCase> getAggregatorBannerListUseCaseProvider;
        public Provider<BannersStateUseCaseImpl> bannersStateUseCaseImplProvider;
        public Provider<GetAggregatorBannerListByTypeScenarioImpl> getAggregatorBannerListByTypeScenarioImplProvider;
        public Provider<? extends BannersStateUseCase> bannersStateUseCaseProvider;
        public Provider<? extends GetAggregatorBannerListByTypeScenario> getAggregatorBannerListByTypeScenarioProvider;
        public Provider<CurrencyRateRemoteDataSource> currencyRateRemoteDataSourceProvider;
        public Provider<CoroutineDispatchers> coroutineDispatchersProvider;
        public Provider<CurrencyRateRepositoryImpl> currencyRateRepositoryImplProvider;
        public Provider<GetAggregatorBannerListByCategoryScenarioImpl> getAggregatorBannerListByCategoryScenarioImplProvider;
        public Provider<? extends CurrencyRateRepository> currencyRateRepositoryProvider;
        public Provider<? extends GetAggregatorBannerListByCategoryScenario> getAggregatorBannerListByCategoryScenarioProvider;
        public Provider<GetCurrencyRateUseCaseImpl> getCurrencyRateUseCaseImplProvider;
        public Provider<GetAllBannerListUseCase> getAllBannerListUseCaseProvider;
        public Provider<? extends GetCurrencyRateUseCase> getCurrencyRateUseCaseProvider;
        public Provider<GetAllBannerListScenarioImpl> getAllBannerListScenarioImplProvider;
        public Provider<GetCachedCyberGamesBannersUseCaseImpl> getCachedCyberGamesBannersUseCaseImplProvider;
        public Provider<BannerLocalDataSource> bannerLocalDataSourceProvider;
        /**
         * Always refers to this same object.
         */
        public final BannersComponentImpl self = this;

        // Accessor constructor used by the enclosing class.
        public BannersComponentImpl(
                final ServiceGenerator serviceGenerator,
                final RequestParamsDataSource requestParamsDataSource,
                final ApiEndPoint apiEndPoint,
                final ApplicationSettingsDataSource applicationSettingsDataSource,
                final FlagsRepository flagsRepository,
                final GetCurrentCountryIdUseCase getCurrentCountryIdUseCase,
                final GetRemoteConfigUseCase getRemoteConfigUseCase,
                final ConfigRepository configRepository,
                final DebugSettings debugSettings,
                final TokenRefresher tokenRefresher,
                final CoroutineDispatchers coroutineDispatchers,
                final ErrorHandler errorHandler,
                final GetServiceUseCase getServiceUseCase,
                final ResourceManager resourceManager,
                final GetAuthorizationStateUseCase getAuthorizationStateUseCase,
                final BannerLocalDataSource bannerLocalDataSource,
                final SyntheticConstructorMarker marker
        ) {
            // Drops the marker and delegates to the main constructor, which does all the wiring.
            this(
                    serviceGenerator,
                    requestParamsDataSource,
                    apiEndPoint,
                    applicationSettingsDataSource,
                    flagsRepository,
                    getCurrentCountryIdUseCase,
                    getRemoteConfigUseCase,
                    configRepository,
                    debugSettings,
                    tokenRefresher,
                    coroutineDispatchers,
                    errorHandler,
                    getServiceUseCase,
                    resourceManager,
                    getAuthorizationStateUseCase,
                    bannerLocalDataSource
            );
        }

        /**
         * Every getter just reads its provider field, so it must not be called before the
         * constructor has finished all four initialize steps; until then the field may still be
         * null.
         */
        @Override
        public GetCachedCyberGamesBannersUseCase getCachedCyberGamesBannersUseCase() {
            return this.getCachedCyberGamesBannersUseCaseProvider.get();
        }

        @Override
        public BannersCacheUseCase getBannersCacheUseCase() {
            return this.bannersCacheUseCaseProvider.get();
        }

        @Override
        public GetAggregatorBannerListByTypeScenario getAggregatorBannerListByTypeScenario() {
            return this.getAggregatorBannerListByTypeScenarioProvider.get();
        }

        @Override
        public GetBannerByIdScenario getBannerByIdScenario() {
            return this.getBannerByIdScenarioProvider.get();
        }

        @Override
        public GetCyberGamesBannerListScenario getCyberGamesBannerListScenario() {
            return this.getCyberGamesBannerListScenarioProvider.get();
        }

        @Override
        public GetCyberGamesBannerModelListByTypeScenario getCyberGamesBannerModelListByTypeScenario() {
            return this.getCyberGamesBannerModelListByTypeScenarioProvider.get();
        }

        @Override
        public GetPopularBannerListScenario getPopularBannerListScenario() {
            return this.getPopularBannerListScenarioProvider.get();
        }

        @Override
        public BannersSettingsUseCase getBannersSettingsUseCase() {
            return this.bannersSettingsUseCaseProvider.get();
        }

        @Override
        public BannersStateUseCase getBannersStateUseCase() {
            return this.bannersStateUseCaseProvider.get();
        }

        @Override
        public GetBannerListByTypeScenario getBannerListByTypeScenario() {
            return this.getBannerListByTypeScenarioProvider.get();
        }

        @Override
        public GetSpecialEventBannerListScenario getSpecialEventBannerListScenario() {
            return this.getSpecialEventBannerListScenarioProvider.get();
        }

        @Override
        public GetExpiredCyberGameBannerModelListScenario getExpiredCyberGameBannerModelListScenario() {
            return this.getExpiredCyberGameBannerModelListScenarioProvider.get();
        }

        @Override
        public GetPartnersTeamInfoBannerModelListScenario getPartnersTeamInfoBannerModelListScenario() {
            return this.getPartnersTeamInfoBannerModelListScenarioProvider.get();
        }

        @Override
        public GetBannerAdapterItemListScenario getBannerAdapterItemListScenario() {
            return this.getBannerAdapterItemListScenarioProvider.get();
        }

        @Override
        public GetTopBannerListScenario getTopBannerListScenario() {
            return this.getTopBannerListScenarioProvider.get();
        }

        @Override
        public GetCurrencyRateUseCase getCurrencyRateUseCase() {
            return this.getCurrencyRateUseCaseProvider.get();
        }

        @Override
        public GetAggregatorBannerListByCategoryScenario getAggregatorBannerListByCategoryScenario() {
            return this.getAggregatorBannerListByCategoryScenarioProvider.get();
        }

        @Override
        public GetOneXGamesBannerListScenario getOneXGamesBannerListScenario() {
            return this.getOneXGamesBannerListScenarioProvider.get();
        }

        @Override
        public GetPartnersBannerListScenario getPartnersBannerListScenario() {
            return this.getPartnersBannerListScenarioProvider.get();
        }

        @Override
        public GetActionBannerListScenario getActionBannerListScenario() {
            return this.getActionBannerListScenarioProvider.get();
        }

        @Override
        public GetAllBannerListScenario getAllBannerListScenario() {
            return this.getAllBannerListScenarioProvider.get();
        }

        @Override
        public GetAggregatorTournamentBannerListScenario getAggregatorTournamentBannerListScenario() {
            return this.getAggregatorTournamentBannerListScenarioProvider.get();
        }

        /**
         * First wiring step. It wraps the outside arguments that the later steps depend on and
         * builds the banners repository chain. A field must be assigned before any factory call
         * that receives it, because Java passes the field's current value. A provider passed while
         * its field is still null stays null inside that factory.
         */
        public final void initialize(
                final ServiceGenerator serviceGenerator,
                final RequestParamsDataSource requestParamsDataSource,
                final ApiEndPoint apiEndPoint,
                final ApplicationSettingsDataSource applicationSettingsDataSource,
                final FlagsRepository flagsRepository,
                final GetCurrentCountryIdUseCase getCurrentCountryIdUseCase,
                final GetRemoteConfigUseCase getRemoteConfigUseCase,
                final ConfigRepository configRepository,
                final DebugSettings debugSettings,
                final TokenRefresher tokenRefresher,
                final CoroutineDispatchers coroutineDispatchers,
                final ErrorHandler errorHandler,
                final GetServiceUseCase getServiceUseCase,
                final ResourceManager resourceManager,
                final GetAuthorizationStateUseCase getAuthorizationStateUseCase
        ) {
            // Wrapped first because both remote data sources are built from this provider: the
            // banners one on the next line and the currency rate one in initialize3.
            this.serviceGeneratorProvider = InstanceFactory.create(serviceGenerator);
            this.bannersRemoteDataSourceProvider = BannersRemoteDataSource_Factory.create(this.serviceGeneratorProvider);
            this.requestParamsDataSourceProvider = InstanceFactory.create(requestParamsDataSource);
            this.applicationSettingsDataSourceProvider = InstanceFactory.create(applicationSettingsDataSource);
            // Arguments follow the factory's create signature: remote source, the app's local
            // source, request params, then application settings.
            this.bannersRepositoryImplProvider = BannersRepositoryImpl_Factory.create(
                    this.bannersRemoteDataSourceProvider,
                    this.bannerLocalDataSourceProvider,
                    this.requestParamsDataSourceProvider,
                    this.applicationSettingsDataSourceProvider
            );
            // The repository provider is passed to most list use cases and to the cache, settings,
            // state and by-id use cases in later steps. It must be set before any of them is
            // created.
            this.bannersRepositoryProvider = SingleCheck.provider(this.bannersRepositoryImplProvider);
            this.debugSettingsProvider = InstanceFactory.create(debugSettings);
            this.apiEndPointProvider = InstanceFactory.create(apiEndPoint);
            // The list use cases share one argument pattern: repository, debug settings, then API
            // endpoint. Both of the latter must already be wrapped.
            this.getOneXGamesBannerListUseCaseProvider = GetOneXGamesBannerListUseCaseFactory.create(
                    this.bannersRepositoryProvider,
                    this.debugSettingsProvider,
                    this.apiEndPointProvider
            );
            // These wrappers are needed before the first scenario factory below and are reused by
            // nearly every scenario in the later steps.
            this.getCurrentCountryIdUseCaseProvider = InstanceFactory.create(getCurrentCountryIdUseCase);
            this.getRemoteConfigUseCaseProvider = InstanceFactory.create(getRemoteConfigUseCase);
            this.errorHandlerProvider = InstanceFactory.create(errorHandler);
            this.getServiceUseCaseProvider = InstanceFactory.create(getServiceUseCase);
            this.resourceManagerProvider = InstanceFactory.create(resourceManager);
            this.getAuthorizationStateUseCaseProvider = InstanceFactory.create(getAuthorizationStateUseCase);
            // The action scenario takes the games list use case created above. initialize2 passes
            // that same provider to the games list scenario.
            this.getActionBannerListScenarioImplProvider = GetActionBannerListScenarioImpl_Factory.create(
                    this.getOneXGamesBannerListUseCaseProvider,
                    this.getCurrentCountryIdUseCaseProvider,
                    this.getRemoteConfigUseCaseProvider,
                    this.errorHandlerProvider,
                    this.getServiceUseCaseProvider,
                    this.resourceManagerProvider,
                    this.getAuthorizationStateUseCaseProvider
            );
            this.getActionBannerListScenarioProvider = SingleCheck.provider(this.getActionBannerListScenarioImplProvider);
            // One aggregator use case provider feeds three scenarios: by type, by category, and
            // the tournament scenario built in initialize4.
            this.getAggregatorBannerListUseCaseProvider = GetAggregatorBannerListUseCaseFactory.create(
                    this.bannersRepositoryProvider,
                    this.debugSettingsProvider,
                    this.apiEndPointProvider
            );
            this.getAggregatorBannerListByTypeScenarioImplProvider = GetAggregatorBannerListByTypeScenarioImpl_Factory.create(
                    this.getAggregatorBannerListUseCaseProvider,
                    this.getCurrentCountryIdUseCaseProvider,
                    this.getRemoteConfigUseCaseProvider
            );
            this.getAggregatorBannerListByTypeScenarioProvider = SingleCheck.provider(this.getAggregatorBannerListByTypeScenarioImplProvider);
            // Wrapped here because the by-category scenario needs it next. The tournament scenario
            // in initialize4 reuses it.
            this.coroutineDispatchersProvider = InstanceFactory.create(coroutineDispatchers);
            // Same inputs as the by-type scenario plus the dispatchers. Argument order follows
            // this factory's signature.
            this.getAggregatorBannerListByCategoryScenarioImplProvider = GetAggregatorBannerListByCategoryScenarioImpl_Factory.create(
                    this.getAggregatorBannerListUseCaseProvider,
                    this.getCurrentCountryIdUseCaseProvider,
                    this.getRemoteConfigUseCaseProvider,
                    this.coroutineDispatchersProvider
            );
            this.getAggregatorBannerListByCategoryScenarioProvider = SingleCheck.provider(this.getAggregatorBannerListByCategoryScenarioImplProvider);
            this.getAllBannerListUseCaseProvider = GetAllBannerListUseCaseFactory.create(
                    this.bannersRepositoryProvider,
                    this.debugSettingsProvider,
                    this.apiEndPointProvider
            );
            // Only the implementation is built here. Its interface provider is set at the start of
            // initialize2, so that step must run after this one.
            this.getAllBannerListScenarioImplProvider = GetAllBannerListScenarioImpl_Factory.create(
                    this.getAllBannerListUseCaseProvider,
                    this.getRemoteConfigUseCaseProvider,
                    this.getCurrentCountryIdUseCaseProvider
            );
        }

        /**
         * Second wiring step. It reads providers set in initialize (repository, debug settings,
         * endpoint, country id, remote config, the all-banners and games list use cases), so it
         * must run after it.
         */
        public final void initialize2(
                final ServiceGenerator serviceGenerator,
                final RequestParamsDataSource requestParamsDataSource,
                final ApiEndPoint apiEndPoint,
                final ApplicationSettingsDataSource applicationSettingsDataSource,
                final FlagsRepository flagsRepository,
                final GetCurrentCountryIdUseCase getCurrentCountryIdUseCase,
                final GetRemoteConfigUseCase getRemoteConfigUseCase,
                final ConfigRepository configRepository,
                final DebugSettings debugSettings,
                final TokenRefresher tokenRefresher,
                final CoroutineDispatchers coroutineDispatchers,
                final ErrorHandler errorHandler,
                final GetServiceUseCase getServiceUseCase,
                final ResourceManager resourceManager,
                final GetAuthorizationStateUseCase getAuthorizationStateUseCase
        ) {
            // Completes the all-banners scenario whose implementation provider was built at the
            // end of initialize.
            this.getAllBannerListScenarioProvider = SingleCheck.provider(this.getAllBannerListScenarioImplProvider);
            // Reuses the all-banners list use case rather than a use case of its own. Remote
            // config comes before country id here, matching this factory's signature.
            this.getBannerAdapterItemListScenarioImplProvider = GetBannerAdapterItemListScenarioImpl_Factory.create(
                    this.getAllBannerListUseCaseProvider,
                    this.getRemoteConfigUseCaseProvider,
                    this.getCurrentCountryIdUseCaseProvider
            );
            this.getBannerAdapterItemListScenarioProvider = SingleCheck.provider(this.getBannerAdapterItemListScenarioImplProvider);
            // Lookup by id needs only the repository, without debug settings or endpoint.
            this.getBannerByIdUseCaseProvider = BannerUseCaseFactory.create(this.bannersRepositoryProvider);
            // The by-id scenario takes country id but no remote config.
            this.getBannerByIdScenarioImplProvider = GetBannerByIdScenarioImpl_Factory.create(
                    this.getBannerByIdUseCaseProvider,
                    this.getCurrentCountryIdUseCaseProvider
            );
            this.getBannerByIdScenarioProvider = SingleCheck.provider(this.getBannerByIdScenarioImplProvider);
            this.getCyberGamesBannerListUseCaseProvider = GetCyberGamesBannerListUseCaseFactory.create(
                    this.bannersRepositoryProvider,
                    this.debugSettingsProvider,
                    this.apiEndPointProvider
            );
            this.getCyberGamesBannerListScenarioImplProvider = GetCyberGamesBannerListScenarioImpl_Factory.create(
                    this.getCyberGamesBannerListUseCaseProvider,
                    this.getRemoteConfigUseCaseProvider,
                    this.getCurrentCountryIdUseCaseProvider
            );
            this.getCyberGamesBannerListScenarioProvider = SingleCheck.provider(this.getCyberGamesBannerListScenarioImplProvider);
            // Reuses the games list use case provider created in initialize for the action
            // scenario.
            this.getOneXGamesBannerListScenarioImplProvider = GetOneXGamesBannerListScenarioImpl_Factory.create(
                    this.getOneXGamesBannerListUseCaseProvider,
                    this.getCurrentCountryIdUseCaseProvider,
                    this.getRemoteConfigUseCaseProvider
            );
            this.getOneXGamesBannerListScenarioProvider = SingleCheck.provider(this.getOneXGamesBannerListScenarioImplProvider);
            this.getPopularBannerListUseCaseProvider = GetPopularBannerListUseCaseFactory.create(
                    this.bannersRepositoryProvider,
                    this.debugSettingsProvider,
                    this.apiEndPointProvider
            );
            this.getPopularBannerListScenarioImplProvider = GetPopularBannerListScenarioImpl_Factory.create(
                    this.getPopularBannerListUseCaseProvider,
                    this.getCurrentCountryIdUseCaseProvider,
                    this.getRemoteConfigUseCaseProvider
            );
            this.getPopularBannerListScenarioProvider = SingleCheck.provider(this.getPopularBannerListScenarioImplProvider);
            this.getSpecialEventBannerUseCaseProvider = GetSpecialEventBannerUseCaseFactory.create(
                    this.bannersRepositoryProvider,
                    this.debugSettingsProvider,
                    this.apiEndPointProvider
            );
            this.getSpecialEventBannerListScenarioImplProvider = GetSpecialEventBannerListScenarioImpl_Factory.create(
                    this.getSpecialEventBannerUseCaseProvider,
                    this.getCurrentCountryIdUseCaseProvider,
                    this.getRemoteConfigUseCaseProvider
            );
            this.getSpecialEventBannerListScenarioProvider = SingleCheck.provider(this.getSpecialEventBannerListScenarioImplProvider);
            this.getTopBannerUseCaseProvider = GetTopBannerUseCaseFactory.create(
                    this.bannersRepositoryProvider,
                    this.debugSettingsProvider,
                    this.apiEndPointProvider
            );
            this.getTopBannerListScenarioImplProvider = GetTopBannerListScenarioImpl_Factory.create(
                    this.getTopBannerUseCaseProvider,
                    this.getCurrentCountryIdUseCaseProvider,
                    this.getRemoteConfigUseCaseProvider
            );
            this.getTopBannerListScenarioProvider = SingleCheck.provider(this.getTopBannerListScenarioImplProvider);
            // The cache and settings use cases depend on the repository alone.
            this.bannersCacheUseCaseImplProvider = BannersCacheUseCaseImplFactory.create(this.bannersRepositoryProvider);
            this.bannersCacheUseCaseProvider = SingleCheck.provider(this.bannersCacheUseCaseImplProvider);
            this.bannersSettingsUseCaseImplProvider = BannersSettingsUseCaseImplFactory.create(this.bannersRepositoryProvider);
            this.bannersSettingsUseCaseProvider = SingleCheck.provider(this.bannersSettingsUseCaseImplProvider);
            // Created here but first consumed by the by-type scenario at the start of initialize3.
            this.getBannerListUseCaseProvider = BannerCompositeUseCaseFactory.create(
                    this.bannersRepositoryProvider,
                    this.debugSettingsProvider,
                    this.apiEndPointProvider
            );
        }

        /**
         * Third wiring step. It needs the banner list use case from initialize2 and the
         * repository, debug settings, endpoint and service generator providers from initialize.
         */
        public final void initialize3(
                final ServiceGenerator serviceGenerator,
                final RequestParamsDataSource requestParamsDataSource,
                final ApiEndPoint apiEndPoint,
                final ApplicationSettingsDataSource applicationSettingsDataSource,
                final FlagsRepository flagsRepository,
                final GetCurrentCountryIdUseCase getCurrentCountryIdUseCase,
                final GetRemoteConfigUseCase getRemoteConfigUseCase,
                final ConfigRepository configRepository,
                final DebugSettings debugSettings,
                final TokenRefresher tokenRefresher,
                final CoroutineDispatchers coroutineDispatchers,
                final ErrorHandler errorHandler,
                final GetServiceUseCase getServiceUseCase,
                final ResourceManager resourceManager,
                final GetAuthorizationStateUseCase getAuthorizationStateUseCase
        ) {
            this.getBannerListByTypeScenarioImplProvider = GetBannerListByTypeScenarioImpl_Factory.create(
                    this.getBannerListUseCaseProvider,
                    this.getCurrentCountryIdUseCaseProvider,
                    this.getRemoteConfigUseCaseProvider
            );
            this.getBannerListByTypeScenarioProvider = SingleCheck.provider(this.getBannerListByTypeScenarioImplProvider);
            // One model list use case feeds four scenarios: cyber games by type, expired cyber
            // games, partners and partners team info.
            this.getBannerModelListUseCaseProvider = GetBannerModelListUseCaseFactory.create(
                    this.bannersRepositoryProvider,
                    this.debugSettingsProvider,
                    this.apiEndPointProvider
            );
            // The cyber games repository is built from a local data source only, with no remote
            // source and no outside argument. The banner type, expired banner and cached cyber
            // games use cases all share this one provider.
            this.cyberGamesBannerRepositoryImplProvider = CyberGamesBannerRepositoryImpl_Factory.create(
                    CyberGamesBannerLocalDataSource_Factory.create()
            );
            this.cyberGamesBannerRepositoryProvider = SingleCheck.provider(this.cyberGamesBannerRepositoryImplProvider);
            this.bannerTypeUseCaseProvider = BannerTypeUseCaseFactory.create(this.cyberGamesBannerRepositoryProvider);
            // Takes the banner type use case in addition to the usual model list, country id and
            // remote config inputs.
            this.getCyberGamesBannerModelListByTypeScenarioImplProvider = GetCyberGamesBannerModelListByTypeScenarioImpl_Factory.create(
                    this.getBannerModelListUseCaseProvider,
                    this.bannerTypeUseCaseProvider,
                    this.getCurrentCountryIdUseCaseProvider,
                    this.getRemoteConfigUseCaseProvider
            );
            this.getCyberGamesBannerModelListByTypeScenarioProvider = SingleCheck.provider(this.getCyberGamesBannerModelListByTypeScenarioImplProvider);
            this.getExpiredBannerUseCaseProvider = GetExpiredBannerUseCaseFactory.create(this.cyberGamesBannerRepositoryProvider);
            // The expired scenario combines the model list with both repository backed use cases:
            // banner type and expired banner.
            this.getExpiredCyberGameBannerModelListScenarioImplProvider = GetExpiredCyberGameBannerModelListScenarioImpl_Factory.create(
                    this.getBannerModelListUseCaseProvider,
                    this.getCurrentCountryIdUseCaseProvider,
                    this.getRemoteConfigUseCaseProvider,
                    this.bannerTypeUseCaseProvider,
                    this.getExpiredBannerUseCaseProvider
            );
            this.getExpiredCyberGameBannerModelListScenarioProvider = SingleCheck.provider(this.getExpiredCyberGameBannerModelListScenarioImplProvider);
            // The partners repository is also built from a local data source only. The save and
            // cache read use cases below both go through this one provider.
            this.partnersBannerRepositoryImplProvider = PartnersBannerRepositoryImpl_Factory.create(
                    PartnersBannerLocalDataSource_Factory.create()
            );
            this.partnersBannerRepositoryProvider = SingleCheck.provider(this.partnersBannerRepositoryImplProvider);
            this.savePartnersBannerListUseCaseProvider = SavePartnersBannerListUseCaseFactory.create(this.partnersBannerRepositoryProvider);
            this.getPartnersCacheBannerListUseCaseProvider = GetPartnersCacheBannerListUseCaseFactory.create(this.partnersBannerRepositoryProvider);
            // Gets both the save and the cache read use case besides the model list, country id
            // and remote config.
            this.getPartnersBannerListScenarioImplProvider = GetPartnersBannerListScenarioImpl_Factory.create(
                    this.getBannerModelListUseCaseProvider,
                    this.getCurrentCountryIdUseCaseProvider,
                    this.getRemoteConfigUseCaseProvider,
                    this.savePartnersBannerListUseCaseProvider,
                    this.getPartnersCacheBannerListUseCaseProvider
            );
            this.getPartnersBannerListScenarioProvider = SingleCheck.provider(this.getPartnersBannerListScenarioImplProvider);
            // Remote config comes before country id in this factory's signature.
            this.getPartnersTeamInfoBannerModelListScenarioImplProvider = GetPartnersTeamInfoBannerModelListScenarioImpl_Factory.create(
                    this.getBannerModelListUseCaseProvider,
                    this.getRemoteConfigUseCaseProvider,
                    this.getCurrentCountryIdUseCaseProvider
            );
            this.getPartnersTeamInfoBannerModelListScenarioProvider = SingleCheck.provider(this.getPartnersTeamInfoBannerModelListScenarioImplProvider);
            // The state use case uses the same banners repository provider as the cache and
            // settings use cases.
            this.bannersStateUseCaseImplProvider = BannersStateUseCaseImplFactory.create(this.bannersRepositoryProvider);
            this.bannersStateUseCaseProvider = SingleCheck.provider(this.bannersStateUseCaseImplProvider);
            // Reuses the service generator provider from initialize, the same one the banners
            // remote source uses.
            this.currencyRateRemoteDataSourceProvider = CurrencyRateRemoteDataSource_Factory.create(this.serviceGeneratorProvider);
            // The local source comes first and the remote source second here, the reverse of the
            // banners repository factory. The local source is the same one as in initialize.
            this.currencyRateRepositoryImplProvider = CurrencyRateRepositoryImpl_Factory.create(
                    this.bannerLocalDataSourceProvider,
                    this.currencyRateRemoteDataSourceProvider
            );
            this.currencyRateRepositoryProvider = SingleCheck.provider(this.currencyRateRepositoryImplProvider);
            // Only the implementation is built here. Its interface provider is set at the start of
            // initialize4.
            this.getCurrencyRateUseCaseImplProvider = GetCurrencyRateUseCaseImplFactory.create(this.currencyRateRepositoryProvider);
        }

        /**
         * Last wiring step. It reads the currency rate implementation from initialize3, the cyber
         * games repository from initialize3, and the aggregator use case and dispatchers from
         * initialize.
         */
        public final void initialize4(
                final ServiceGenerator serviceGenerator,
                final RequestParamsDataSource requestParamsDataSource,
                final ApiEndPoint apiEndPoint,
                final ApplicationSettingsDataSource applicationSettingsDataSource,
                final FlagsRepository flagsRepository,
                final GetCurrentCountryIdUseCase getCurrentCountryIdUseCase,
                final GetRemoteConfigUseCase getRemoteConfigUseCase,
                final ConfigRepository configRepository,
                final DebugSettings debugSettings,
                final TokenRefresher tokenRefresher,
                final CoroutineDispatchers coroutineDispatchers,
                final ErrorHandler errorHandler,
                final GetServiceUseCase getServiceUseCase,
                final ResourceManager resourceManager,
                final GetAuthorizationStateUseCase getAuthorizationStateUseCase
        ) {
            this.getCurrencyRateUseCaseProvider = SingleCheck.provider(this.getCurrencyRateUseCaseImplProvider);
            this.getCachedCyberGamesBannersUseCaseImplProvider = GetCachedCyberGamesBannersUseCaseImplFactory.create(
                    this.cyberGamesBannerRepositoryProvider
            );
            this.getCachedCyberGamesBannersUseCaseProvider = SingleCheck.provider(this.getCachedCyberGamesBannersUseCaseImplProvider);
            // Argument order for this factory is remote config, dispatchers, then country id. This
            // differs from the by-category scenario, which takes the same four providers in
            // another order.
            this.getAggregatorTournamentBannerListScenarioImplProvider = GetAggregatorTournamentBannerListScenarioImpl_Factory.create(
                    this.getAggregatorBannerListUseCaseProvider,
                    this.getRemoteConfigUseCaseProvider,
                    this.coroutineDispatchersProvider,
                    this.getCurrentCountryIdUseCaseProvider
            );
            this.getAggregatorTournamentBannerListScenarioProvider = SingleCheck.provider(this.getAggregatorTournamentBannerListScenarioImplProvider);
        }

        /**
         * Main constructor. The wiring is split across four methods that share one set of fields,
         * and each step reads fields set by the earlier ones. The calls below must keep this
         * order.
         */
        public BannersComponentImpl(
                final ServiceGenerator serviceGenerator,
                final RequestParamsDataSource requestParamsDataSource,
                final ApiEndPoint apiEndPoint,
                final ApplicationSettingsDataSource applicationSettingsDataSource,
                final FlagsRepository flagsRepository,
                final GetCurrentCountryIdUseCase getCurrentCountryIdUseCase,
                final GetRemoteConfigUseCase getRemoteConfigUseCase,
                final ConfigRepository configRepository,
                final DebugSettings debugSettings,
                final TokenRefresher tokenRefresher,
                final CoroutineDispatchers coroutineDispatchers,
                final ErrorHandler errorHandler,
                final GetServiceUseCase getServiceUseCase,
                final ResourceManager resourceManager,
                final GetAuthorizationStateUseCase getAuthorizationStateUseCase,
                final BannerLocalDataSource bannerLocalDataSource
        ) {
            // The app's kept banner lists and rates, which both repositories below keep theirs in.
            this.bannerLocalDataSourceProvider = InstanceFactory.create(bannerLocalDataSource);
            // Builds the outside wrappers, the banners repository and the first scenarios.
            this.initialize(
                    serviceGenerator,
                    requestParamsDataSource,
                    apiEndPoint,
                    applicationSettingsDataSource,
                    flagsRepository,
                    getCurrentCountryIdUseCase,
                    getRemoteConfigUseCase,
                    configRepository,
                    debugSettings,
                    tokenRefresher,
                    coroutineDispatchers,
                    errorHandler,
                    getServiceUseCase,
                    resourceManager,
                    getAuthorizationStateUseCase
            );
            // Relies on providers from the first step.
            this.initialize2(
                    serviceGenerator,
                    requestParamsDataSource,
                    apiEndPoint,
                    applicationSettingsDataSource,
                    flagsRepository,
                    getCurrentCountryIdUseCase,
                    getRemoteConfigUseCase,
                    configRepository,
                    debugSettings,
                    tokenRefresher,
                    coroutineDispatchers,
                    errorHandler,
                    getServiceUseCase,
                    resourceManager,
                    getAuthorizationStateUseCase
            );
            // Relies on the banner list use case from the second step.
            this.initialize3(
                    serviceGenerator,
                    requestParamsDataSource,
                    apiEndPoint,
                    applicationSettingsDataSource,
                    flagsRepository,
                    getCurrentCountryIdUseCase,
                    getRemoteConfigUseCase,
                    configRepository,
                    debugSettings,
                    tokenRefresher,
                    coroutineDispatchers,
                    errorHandler,
                    getServiceUseCase,
                    resourceManager,
                    getAuthorizationStateUseCase
            );
            // Relies on the currency rate implementation and cyber games repository from the third
            // step.
            this.initialize4(
                    serviceGenerator,
                    requestParamsDataSource,
                    apiEndPoint,
                    applicationSettingsDataSource,
                    flagsRepository,
                    getCurrentCountryIdUseCase,
                    getRemoteConfigUseCase,
                    configRepository,
                    debugSettings,
                    tokenRefresher,
                    coroutineDispatchers,
                    errorHandler,
                    getServiceUseCase,
                    resourceManager,
                    getAuthorizationStateUseCase
            );
        }
    }
}
