/*
 * Supplies EditEventComponentFactory instances from twenty-four injected providers, one for each
 * shared dependency of the event-editing screen. The constructor and create() only store the
 * providers; nothing is resolved until get(), which calls every provider once and passes the
 * results to newInstance(), and that builds a new EditEventComponentFactory on each call.
 * newInstance() can also be called directly with values already in hand. The per-event values,
 * such as the event id, live and editable flags and coupon id, are not among these inputs.
 */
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

import router.NavBarRouter;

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
    /**
     * Holds the CoroutinesLib provider, the first value passed to newInstance().
     */
    public final javax.inject.Provider<CoroutinesLib> contextProvider;
    public final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    public final javax.inject.Provider<TokenRefresher> tokenRefresherProvider;
    /**
     * Holds the ErrorHandler provider; the ActionDialogManager provider is in
     * errorHandlerProvider, so do not mix the two up.
     */
    public final javax.inject.Provider<ErrorHandler> utilsProvider;
    /**
     * Holds the ServiceGenerator provider.
     */
    public final javax.inject.Provider<ServiceGenerator> appSettingsProvider;
    public final javax.inject.Provider<BetInfoRepository> betInfoProvider;
    /**
     * Holds the BetHistoryFeature provider, not a games repository.
     */
    public final javax.inject.Provider<BetHistoryFeature> gamesRepositoryProvider;
    public final javax.inject.Provider<GetShortProfileScenario> profileScenarioProvider;
    public final javax.inject.Provider<EventFeature> eventProvider;
    public final javax.inject.Provider<CoefTypeFeature> betProvider;
    public final javax.inject.Provider<EditCouponLocalDataSource> couponDataSourceProvider;
    /**
     * Holds the BetEventRepository provider.
     */
    public final javax.inject.Provider<BetEventRepository> connectionProvider;
    public final javax.inject.Provider<GetGeoIpUseCase> dispatchersProvider;
    /**
     * Holds the ActionDialogManager provider despite its name; the ErrorHandler provider is
     * utilsProvider.
     */
    public final javax.inject.Provider<ActionDialogManager> errorHandlerProvider;
    /**
     * Holds the FatmanFeature provider.
     */
    public final javax.inject.Provider<FatmanFeature> historyProvider;
    public final javax.inject.Provider<GameFeature> gameProvider;
    public final javax.inject.Provider<HistoryCouponItemLocalDataSource> localDataSourceProvider;
    /**
     * Holds the NavBarRouter provider.
     */
    public final javax.inject.Provider<NavBarRouter> paramsProvider;
    public final javax.inject.Provider<GetRemoteConfigUseCase> remoteConfigProvider;
    public final javax.inject.Provider<ResourceWrapper> resourceProvider;
    /**
     * Holds the SnackbarManager provider.
     */
    public final javax.inject.Provider<SnackbarManager> routerProvider;
    /**
     * Holds the UserInteractor provider.
     */
    public final javax.inject.Provider<UserInteractor> userManagerProvider;
    public final javax.inject.Provider<ResourceManager> stringsProvider;
    public final javax.inject.Provider<LottieConfigurator> timerProvider;

    /**
     * Parameters arrive in the same order that newInstance() takes and get() resolves, but the
     * fields are declared in a different order, so match each field by its assignment below, not
     * by position.
     */
    public EditEventImplFactory(javax.inject.Provider<CoroutinesLib> coroutinesLibProvider, javax.inject.Provider<BetHistoryFeature> draveNorFeatureProvider, javax.inject.Provider<NavBarRouter> navBarRouterProvider, javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<LottieConfigurator> lottieConfiguratorProvider, javax.inject.Provider<GameFeature> gameFeatureProvider, javax.inject.Provider<EditCouponLocalDataSource> editCouponLocalDataSourceProvider, javax.inject.Provider<HistoryCouponItemLocalDataSource> historyCouponItemLocalDataSourceProvider, javax.inject.Provider<ActionDialogManager> actionDialogManagerProvider, javax.inject.Provider<BetEventRepository> betEventRepositoryProvider, javax.inject.Provider<ResourceWrapper> resourceWrapperProvider, javax.inject.Provider<BetInfoRepository> betInfoRepositoryProvider, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<ErrorHandler> errorHandlerProvider, javax.inject.Provider<SnackbarManager> snackbarManagerProvider, javax.inject.Provider<EventFeature> eventFeatureProvider, javax.inject.Provider<CoefTypeFeature> coefTypeFeatureProvider, javax.inject.Provider<TokenRefresher> tokenRefresherProvider, javax.inject.Provider<ServiceGenerator> serviceGeneratorProvider, javax.inject.Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider, javax.inject.Provider<FatmanFeature> fatmanFeatureProvider, javax.inject.Provider<GetGeoIpUseCase> getGeoIpUseCaseProvider, javax.inject.Provider<GetShortProfileScenario> getShortProfileScenarioProvider, javax.inject.Provider<UserInteractor> userInteractorProvider) {
        this.contextProvider = coroutinesLibProvider;
        this.gamesRepositoryProvider = draveNorFeatureProvider;
        this.paramsProvider = navBarRouterProvider;
        this.stringsProvider = resourceManagerProvider;
        this.timerProvider = lottieConfiguratorProvider;
        this.gameProvider = gameFeatureProvider;
        this.couponDataSourceProvider = editCouponLocalDataSourceProvider;
        this.localDataSourceProvider = historyCouponItemLocalDataSourceProvider;
        this.errorHandlerProvider = actionDialogManagerProvider;
        this.connectionProvider = betEventRepositoryProvider;
        this.resourceProvider = resourceWrapperProvider;
        this.betInfoProvider = betInfoRepositoryProvider;
        this.analyticsProvider = analyticsTrackerProvider;
        this.utilsProvider = errorHandlerProvider;
        this.routerProvider = snackbarManagerProvider;
        this.eventProvider = eventFeatureProvider;
        this.betProvider = coefTypeFeatureProvider;
        this.tokenRefresherProvider = tokenRefresherProvider;
        this.appSettingsProvider = serviceGeneratorProvider;
        this.remoteConfigProvider = getRemoteConfigUseCaseProvider;
        this.historyProvider = fatmanFeatureProvider;
        this.dispatchersProvider = getGeoIpUseCaseProvider;
        this.profileScenarioProvider = getShortProfileScenarioProvider;
        this.userManagerProvider = userInteractorProvider;
    }

    /**
     * Static counterpart of the constructor with an identical parameter order; it only stores the
     * providers and resolves none of them.
     */
    public static EditEventImplFactory create(javax.inject.Provider<CoroutinesLib> coroutinesLibProvider, javax.inject.Provider<BetHistoryFeature> draveNorFeatureProvider, javax.inject.Provider<NavBarRouter> navBarRouterProvider, javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<LottieConfigurator> lottieConfiguratorProvider, javax.inject.Provider<GameFeature> gameFeatureProvider, javax.inject.Provider<EditCouponLocalDataSource> editCouponLocalDataSourceProvider, javax.inject.Provider<HistoryCouponItemLocalDataSource> historyCouponItemLocalDataSourceProvider, javax.inject.Provider<ActionDialogManager> actionDialogManagerProvider, javax.inject.Provider<BetEventRepository> betEventRepositoryProvider, javax.inject.Provider<ResourceWrapper> resourceWrapperProvider, javax.inject.Provider<BetInfoRepository> betInfoRepositoryProvider, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<ErrorHandler> errorHandlerProvider, javax.inject.Provider<SnackbarManager> snackbarManagerProvider, javax.inject.Provider<EventFeature> eventFeatureProvider, javax.inject.Provider<CoefTypeFeature> coefTypeFeatureProvider, javax.inject.Provider<TokenRefresher> tokenRefresherProvider, javax.inject.Provider<ServiceGenerator> serviceGeneratorProvider, javax.inject.Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider, javax.inject.Provider<FatmanFeature> fatmanFeatureProvider, javax.inject.Provider<GetGeoIpUseCase> getGeoIpUseCaseProvider, javax.inject.Provider<GetShortProfileScenario> getShortProfileScenarioProvider, javax.inject.Provider<UserInteractor> userInteractorProvider) {
        return new EditEventImplFactory(coroutinesLibProvider, draveNorFeatureProvider, navBarRouterProvider, resourceManagerProvider, lottieConfiguratorProvider, gameFeatureProvider, editCouponLocalDataSourceProvider, historyCouponItemLocalDataSourceProvider, actionDialogManagerProvider, betEventRepositoryProvider, resourceWrapperProvider, betInfoRepositoryProvider, analyticsTrackerProvider, errorHandlerProvider, snackbarManagerProvider, eventFeatureProvider, coefTypeFeatureProvider, tokenRefresherProvider, serviceGeneratorProvider, getRemoteConfigUseCaseProvider, fatmanFeatureProvider, getGeoIpUseCaseProvider, getShortProfileScenarioProvider, userInteractorProvider);
    }

    /**
     * Passes all twenty-four values unchanged and in the same order to the
     * EditEventComponentFactory constructor, creating a new factory on every call.
     */
    public static EditEventComponentFactory newInstance(CoroutinesLib coroutinesLib, BetHistoryFeature draveNorFeature, NavBarRouter navBarRouter, ResourceManager resourceManager, LottieConfigurator lottieConfigurator, GameFeature gameFeature, EditCouponLocalDataSource editCouponLocalDataSource, HistoryCouponItemLocalDataSource historyCouponItemLocalDataSource, ActionDialogManager actionDialogManager, BetEventRepository betEventRepository, ResourceWrapper resourceWrapper, BetInfoRepository betInfoRepository, AnalyticsTracker analyticsTracker, ErrorHandler errorHandler, SnackbarManager snackbarManager, EventFeature eventFeature, CoefTypeFeature coefTypeFeature, TokenRefresher tokenRefresher, ServiceGenerator serviceGenerator, GetRemoteConfigUseCase getRemoteConfigUseCase, FatmanFeature fatmanFeature, GetGeoIpUseCase getGeoIpUseCase, GetShortProfileScenario getShortProfileScenario, UserInteractor userInteractor) {
        return new EditEventComponentFactory(coroutinesLib, draveNorFeature, navBarRouter, resourceManager, lottieConfigurator, gameFeature, editCouponLocalDataSource, historyCouponItemLocalDataSource, actionDialogManager, betEventRepository, resourceWrapper, betInfoRepository, analyticsTracker, errorHandler, snackbarManager, eventFeature, coefTypeFeature, tokenRefresher, serviceGenerator, getRemoteConfigUseCase, fatmanFeature, getGeoIpUseCase, getShortProfileScenario, userInteractor);
    }

    /**
     * Resolves each of the twenty-four providers exactly once per call, in newInstance() parameter
     * order, so every call yields a new EditEventComponentFactory built from whatever the
     * providers return at that moment; whether those instances are shared or fresh depends on the
     * providers passed in.
     */
    @Override
    public EditEventComponentFactory get() {
        return newInstance(this.contextProvider.get(), this.gamesRepositoryProvider.get(), this.paramsProvider.get(), this.stringsProvider.get(), this.timerProvider.get(), this.gameProvider.get(), this.couponDataSourceProvider.get(), this.localDataSourceProvider.get(), this.errorHandlerProvider.get(), this.connectionProvider.get(), this.resourceProvider.get(), this.betInfoProvider.get(), this.analyticsProvider.get(), this.utilsProvider.get(), this.routerProvider.get(), this.eventProvider.get(), this.betProvider.get(), this.tokenRefresherProvider.get(), this.appSettingsProvider.get(), this.remoteConfigProvider.get(), this.historyProvider.get(), this.dispatchersProvider.get(), this.profileScenarioProvider.get(), this.userManagerProvider.get());
    }
}
