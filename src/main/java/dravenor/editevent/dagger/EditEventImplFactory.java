package dravenor.editevent.dagger;

import betevent.BetEventRepository;

import betinfo.BetInfoRepository;

import coeftype.CoefTypeFeature;

import com.melvorix.onexuser.domain.managers.TokenRefresher;
import com.melvorix.onexuser.domain.scenarios.GetShortProfileScenario;
import com.melvorix.onexuser.domain.user.UserInteractor;

import coroutines.CoroutinesLib;

import dagger.internal.Factory;

import dialogs.ActionDialogManager;

import event.EventFeature;

import fatman.FatmanFeature;

import game.GameFeature;

import geo.GetGeoIpUseCase;

import history.BetHistoryFeature;

import lottie.LottieConfigurator;

import navigation.NavBarRouter;

import network.ServiceGenerator;

import org.melvorix.analytics.domain.AnalyticsTracker;
import org.melvorix.dravenor.edit_coupon.data.datasource.EditCouponLocalDataSource;
import org.melvorix.dravenor.edit_coupon.data.datasource.HistoryCouponItemLocalDataSource;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;

import resources.ResourceManager;

import snackbar.SnackbarManager;

import wrapper.ResourceWrapper;

public final class EditEventImplFactory implements Factory<EditEventComponentFactory> {
    public final zc.a_2<CoroutinesLib> contextProvider;
    public final zc.a_2<AnalyticsTracker> analyticsProvider;
    public final zc.a_2<TokenRefresher> tokenRefresherProvider;
    public final zc.a_2<ErrorHandler> utilsProvider;
    public final zc.a_2<ServiceGenerator> appSettingsProvider;
    public final zc.a_2<BetInfoRepository> betInfoProvider;
    public final zc.a_2<BetHistoryFeature> gamesRepositoryProvider;
    public final zc.a_2<GetShortProfileScenario> profileScenarioProvider;
    public final zc.a_2<EventFeature> eventProvider;
    public final zc.a_2<CoefTypeFeature> betProvider;
    public final zc.a_2<EditCouponLocalDataSource> couponDataSourceProvider;
    public final zc.a_2<BetEventRepository> connectionProvider;
    public final zc.a_2<GetGeoIpUseCase> dispatchersProvider;
    public final zc.a_2<ActionDialogManager> errorHandlerProvider;
    public final zc.a_2<FatmanFeature> historyProvider;
    public final zc.a_2<GameFeature> gameProvider;
    public final zc.a_2<HistoryCouponItemLocalDataSource> localDataSourceProvider;
    public final zc.a_2<NavBarRouter> paramsProvider;
    public final zc.a_2<GetRemoteConfigUseCase> remoteConfigProvider;
    public final zc.a_2<ResourceWrapper> resourceProvider;
    public final zc.a_2<SnackbarManager> routerProvider;
    public final zc.a_2<UserInteractor> userManagerProvider;
    public final zc.a_2<ResourceManager> stringsProvider;
    public final zc.a_2<LottieConfigurator> timerProvider;

    /**
     * Constructor parameters follow a different order from the field declarations above. create,
     * newInstance and get all follow this constructor order, which must match
     * EditEventComponentFactory's constructor.
     */
    public EditEventImplFactory(zc.a_2<CoroutinesLib> coroutinesLibProvider, zc.a_2<BetHistoryFeature> draveNorFeatureProvider, zc.a_2<NavBarRouter> navBarRouterProvider, zc.a_2<ResourceManager> resourceManagerProvider, zc.a_2<LottieConfigurator> lottieConfiguratorProvider, zc.a_2<GameFeature> gameFeatureProvider, zc.a_2<EditCouponLocalDataSource> editCouponLocalDataSourceProvider, zc.a_2<HistoryCouponItemLocalDataSource> historyCouponItemLocalDataSourceProvider, zc.a_2<ActionDialogManager> actionDialogManagerProvider, zc.a_2<BetEventRepository> betEventRepositoryProvider, zc.a_2<ResourceWrapper> resourceWrapperProvider, zc.a_2<BetInfoRepository> betInfoRepositoryProvider, zc.a_2<AnalyticsTracker> analyticsTrackerProvider, zc.a_2<ErrorHandler> errorHandlerProvider, zc.a_2<SnackbarManager> snackbarManagerProvider, zc.a_2<EventFeature> eventFeatureProvider, zc.a_2<CoefTypeFeature> coefTypeFeatureProvider, zc.a_2<TokenRefresher> tokenRefresherProvider, zc.a_2<ServiceGenerator> serviceGeneratorProvider, zc.a_2<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider, zc.a_2<FatmanFeature> fatmanFeatureProvider, zc.a_2<GetGeoIpUseCase> getGeoIpUseCaseProvider, zc.a_2<GetShortProfileScenario> getShortProfileScenarioProvider, zc.a_2<UserInteractor> userInteractorProvider) {
        this.contextProvider = coroutinesLibProvider;
        // gamesRepositoryProvider holds the BetHistoryFeature and contextProvider holds the
        // CoroutinesLib. The constructor only stores providers and does not read any of them.
        this.gamesRepositoryProvider = draveNorFeatureProvider;
        this.paramsProvider = navBarRouterProvider;
        this.stringsProvider = resourceManagerProvider;
        this.timerProvider = lottieConfiguratorProvider;
        this.gameProvider = gameFeatureProvider;
        this.couponDataSourceProvider = editCouponLocalDataSourceProvider;
        this.localDataSourceProvider = historyCouponItemLocalDataSourceProvider;
        // Several field names do not match their types. errorHandlerProvider holds the
        // ActionDialogManager, and utilsProvider holds the ErrorHandler.
        this.errorHandlerProvider = actionDialogManagerProvider;
        this.connectionProvider = betEventRepositoryProvider;
        this.resourceProvider = resourceWrapperProvider;
        this.betInfoProvider = betInfoRepositoryProvider;
        this.analyticsProvider = analyticsTrackerProvider;
        // routerProvider holds the SnackbarManager, and connectionProvider holds the
        // BetEventRepository.
        this.utilsProvider = errorHandlerProvider;
        this.routerProvider = snackbarManagerProvider;
        this.eventProvider = eventFeatureProvider;
        this.betProvider = coefTypeFeatureProvider;
        this.tokenRefresherProvider = tokenRefresherProvider;
        this.appSettingsProvider = serviceGeneratorProvider;
        this.remoteConfigProvider = getRemoteConfigUseCaseProvider;
        // historyProvider holds the FatmanFeature, and dispatchersProvider holds the
        // GetGeoIpUseCase.
        this.historyProvider = fatmanFeatureProvider;
        this.dispatchersProvider = getGeoIpUseCaseProvider;
        this.profileScenarioProvider = getShortProfileScenarioProvider;
        this.userManagerProvider = userInteractorProvider;
    }

    public static EditEventImplFactory create(zc.a_2<CoroutinesLib> coroutinesLibProvider, zc.a_2<BetHistoryFeature> draveNorFeatureProvider, zc.a_2<NavBarRouter> navBarRouterProvider, zc.a_2<ResourceManager> resourceManagerProvider, zc.a_2<LottieConfigurator> lottieConfiguratorProvider, zc.a_2<GameFeature> gameFeatureProvider, zc.a_2<EditCouponLocalDataSource> editCouponLocalDataSourceProvider, zc.a_2<HistoryCouponItemLocalDataSource> historyCouponItemLocalDataSourceProvider, zc.a_2<ActionDialogManager> actionDialogManagerProvider, zc.a_2<BetEventRepository> betEventRepositoryProvider, zc.a_2<ResourceWrapper> resourceWrapperProvider, zc.a_2<BetInfoRepository> betInfoRepositoryProvider, zc.a_2<AnalyticsTracker> analyticsTrackerProvider, zc.a_2<ErrorHandler> errorHandlerProvider, zc.a_2<SnackbarManager> snackbarManagerProvider, zc.a_2<EventFeature> eventFeatureProvider, zc.a_2<CoefTypeFeature> coefTypeFeatureProvider, zc.a_2<TokenRefresher> tokenRefresherProvider, zc.a_2<ServiceGenerator> serviceGeneratorProvider, zc.a_2<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider, zc.a_2<FatmanFeature> fatmanFeatureProvider, zc.a_2<GetGeoIpUseCase> getGeoIpUseCaseProvider, zc.a_2<GetShortProfileScenario> getShortProfileScenarioProvider, zc.a_2<UserInteractor> userInteractorProvider) {
        return new EditEventImplFactory(coroutinesLibProvider, draveNorFeatureProvider, navBarRouterProvider, resourceManagerProvider, lottieConfiguratorProvider, gameFeatureProvider, editCouponLocalDataSourceProvider, historyCouponItemLocalDataSourceProvider, actionDialogManagerProvider, betEventRepositoryProvider, resourceWrapperProvider, betInfoRepositoryProvider, analyticsTrackerProvider, errorHandlerProvider, snackbarManagerProvider, eventFeatureProvider, coefTypeFeatureProvider, tokenRefresherProvider, serviceGeneratorProvider, getRemoteConfigUseCaseProvider, fatmanFeatureProvider, getGeoIpUseCaseProvider, getShortProfileScenarioProvider, userInteractorProvider);
    }

    /**
     * Builds the component factory straight from values. Its arguments must stay in the same order
     * as in create, because several neighbours are unrelated types that a reorder would not line
     * up.
     */
    public static EditEventComponentFactory newInstance(CoroutinesLib coroutinesLib, BetHistoryFeature draveNorFeature, NavBarRouter navBarRouter, ResourceManager resourceManager, LottieConfigurator lottieConfigurator, GameFeature gameFeature, EditCouponLocalDataSource editCouponLocalDataSource, HistoryCouponItemLocalDataSource historyCouponItemLocalDataSource, ActionDialogManager actionDialogManager, BetEventRepository betEventRepository, ResourceWrapper resourceWrapper, BetInfoRepository betInfoRepository, AnalyticsTracker analyticsTracker, ErrorHandler errorHandler, SnackbarManager snackbarManager, EventFeature eventFeature, CoefTypeFeature coefTypeFeature, TokenRefresher tokenRefresher, ServiceGenerator serviceGenerator, GetRemoteConfigUseCase getRemoteConfigUseCase, FatmanFeature fatmanFeature, GetGeoIpUseCase getGeoIpUseCase, GetShortProfileScenario getShortProfileScenario, UserInteractor userInteractor) {
        return new EditEventComponentFactory(coroutinesLib, draveNorFeature, navBarRouter, resourceManager, lottieConfigurator, gameFeature, editCouponLocalDataSource, historyCouponItemLocalDataSource, actionDialogManager, betEventRepository, resourceWrapper, betInfoRepository, analyticsTracker, errorHandler, snackbarManager, eventFeature, coefTypeFeature, tokenRefresher, serviceGenerator, getRemoteConfigUseCase, fatmanFeature, getGeoIpUseCase, getShortProfileScenario, userInteractor);
    }

    @Override
    public EditEventComponentFactory get() {
        // Calls get() on every one of the 24 providers on each call, in constructor order, so each
        // returned EditEventComponentFactory sees the values current at that moment. Nothing is
        // cached between calls.
        return newInstance(this.contextProvider.get(), this.gamesRepositoryProvider.get(), this.paramsProvider.get(), this.stringsProvider.get(), this.timerProvider.get(), this.gameProvider.get(), this.couponDataSourceProvider.get(), this.localDataSourceProvider.get(), this.errorHandlerProvider.get(), this.connectionProvider.get(), this.resourceProvider.get(), this.betInfoProvider.get(), this.analyticsProvider.get(), this.utilsProvider.get(), this.routerProvider.get(), this.eventProvider.get(), this.betProvider.get(), this.tokenRefresherProvider.get(), this.appSettingsProvider.get(), this.remoteConfigProvider.get(), this.historyProvider.get(), this.dispatchersProvider.get(), this.profileScenarioProvider.get(), this.userManagerProvider.get());
    }
}
