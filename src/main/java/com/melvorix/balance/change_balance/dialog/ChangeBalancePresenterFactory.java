/*
 * Builds ChangeBalancePresenter objects from eleven stored providers plus a Router that the caller
 * supplies when the presenter is created. This factory implements no Factory interface and has no
 * get method. createPresenter resolves each provider, unboxes the visibility flag and passes
 * everything to newInstance, which calls the presenter constructor. The create method builds the
 * factory from providers given in constructor order.
 */
package com.melvorix.balance.change_balance.dialog;

import balance.BalanceFeature;

import com.melvorix.onexuser.domain.profile.ProfileInteractor;

import org.melvorix.analytics.domain.scope.AnalyticsScope;
import org.melvorix.analytics.domain.scope.DepositAnalytics;
import org.melvorix.balance.model.BalanceScreenType;

import coroutines.CoroutineDispatchers;

import router.AppScreensProvider;
import router.Router;

import balance.BalanceInteractor;

import sport.SportService;

import inject.Provider;

public final class ChangeBalancePresenterFactory {
    public final Provider<BalanceScreenType> balanceScreenTypeProvider;
    public final Provider<Boolean> isBalanceVisibleProvider;
    public final Provider<BalanceInteractor> balanceInteractorProvider;
    public final Provider<ProfileInteractor> profileInteractorProvider;
    public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    public final Provider<BalanceFeature> balanceFeatureProvider;
    public final Provider<AppScreensProvider> appScreensProvider;
    /**
     * Holds a DepositAnalytics provider, whose value fills the presenter's fifth constructor
     * argument.
     */
    public final Provider<DepositAnalytics> analyticsTrackerProvider;
    public final Provider<AnalyticsScope> analyticsScopeProvider;
    /**
     * Two providers share the SportService type, so only position keeps them apart:
     * sportServiceProvider feeds the eleventh presenter argument and secondarySportServiceProvider
     * the twelfth.
     */
    public final Provider<SportService> sportServiceProvider;
    public final Provider<SportService> secondarySportServiceProvider;

    public ChangeBalancePresenterFactory(Provider<BalanceScreenType> balanceScreenTypeProvider, Provider<Boolean> isBalanceVisibleProvider, Provider<BalanceInteractor> balanceInteractorProvider, Provider<AppScreensProvider> appScreensProvider, Provider<DepositAnalytics> analyticsTrackerProvider, Provider<AnalyticsScope> analyticsScopeProvider, Provider<ProfileInteractor> profileInteractorProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<BalanceFeature> balanceFeatureProvider, Provider<SportService> sportServiceProvider, Provider<SportService> secondarySportServiceProvider) {
        this.balanceScreenTypeProvider = balanceScreenTypeProvider;
        this.isBalanceVisibleProvider = isBalanceVisibleProvider;
        this.balanceInteractorProvider = balanceInteractorProvider;
        this.appScreensProvider = appScreensProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.analyticsScopeProvider = analyticsScopeProvider;
        this.profileInteractorProvider = profileInteractorProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.balanceFeatureProvider = balanceFeatureProvider;
        this.sportServiceProvider = sportServiceProvider;
        this.secondarySportServiceProvider = secondarySportServiceProvider;
    }

    /**
     * The router is not stored in the factory, so each presenter can get a different Router, and
     * every call builds a new presenter. booleanValue unboxes the Boolean from
     * isBalanceVisibleProvider and throws NullPointerException if that provider returns null. The
     * router goes in tenth, between the balance feature and the first sport service.
     */
    public ChangeBalancePresenter createPresenter(Router router) {
        return newInstance(this.balanceScreenTypeProvider.get(), this.isBalanceVisibleProvider.get().booleanValue(), this.balanceInteractorProvider.get(), this.appScreensProvider.get(), this.analyticsTrackerProvider.get(), this.analyticsScopeProvider.get(), this.profileInteractorProvider.get(), this.coroutineDispatchersProvider.get(), this.balanceFeatureProvider.get(), router, this.sportServiceProvider.get(), this.secondarySportServiceProvider.get());
    }

    /**
     * Example: create(p1, ..., p11) stores p4 as appScreensProvider and p5 as
     * analyticsTrackerProvider, following the constructor's parameter order rather than the order
     * the fields are declared.
     */
    public static ChangeBalancePresenterFactory create(Provider<BalanceScreenType> provider, Provider<Boolean> provider2, Provider<BalanceInteractor> provider3, Provider<AppScreensProvider> provider4, Provider<DepositAnalytics> provider5, Provider<AnalyticsScope> provider6, Provider<ProfileInteractor> provider7, Provider<CoroutineDispatchers> provider8, Provider<BalanceFeature> provider9, Provider<SportService> provider10, Provider<SportService> provider11) {
        return new ChangeBalancePresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Takes the visibility flag as a primitive boolean, so a caller holding a Boolean must unbox
     * it first, as createPresenter does.
     */
    public static ChangeBalancePresenter newInstance(BalanceScreenType balanceScreenType, boolean isVisible, BalanceInteractor balanceInteractor, AppScreensProvider appScreensProvider, DepositAnalytics analyticsTracker, AnalyticsScope analyticsScope, ProfileInteractor profileInteractor, CoroutineDispatchers coroutineDispatchers, BalanceFeature balanceFeature, Router router, SportService sportService, SportService secondarySportService) {
        return new ChangeBalancePresenter(balanceScreenType, isVisible, balanceInteractor, appScreensProvider, analyticsTracker, analyticsScope, profileInteractor, coroutineDispatchers, balanceFeature, router, sportService, secondarySportService);
    }
}
