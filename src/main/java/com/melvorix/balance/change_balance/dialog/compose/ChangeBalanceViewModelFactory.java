/*
 * Produces ChangeBalanceViewModel instances from sixteen providers. The constructor stores them,
 * and get resolves each one, unboxing the two Boolean flags, then hands the values to newInstance,
 * which calls the view model constructor in the same order. The static create wraps the
 * constructor by position. No value is cached, so each get builds a new view model from whatever
 * the providers return at that moment.
 */
package com.melvorix.balance.change_balance.dialog.compose;

import usecases.BalanceChangeUseCase;
import usecases.CheckBalanceUseCase;
import balanceusecases.GetLastBalanceUseCase;

import com.melvorix.onexuser.domain.profile.ProfileInteractor;

import dagger.internal.Factory;

import org.melvorix.analytics.domain.scope.AnalyticsScope;
import org.melvorix.analytics.domain.scope.DepositAnalytics;
import org.melvorix.balance.model.BalanceScreenType;

import coroutines.CoroutineDispatchers;

import router.AppScreensProvider;
import router.Router;

import balance.BalanceInteractor;

import sport.SportService;

import balancescenarios.GetScreenBalanceByTypeScenario;
import balancescenarios.UpdateWithCheckGamesAggregatorScenario;

import inject.Provider;

public final class ChangeBalanceViewModelFactory implements Factory<ChangeBalanceViewModel> {
    public final Provider<BalanceScreenType> balanceScreenTypeProvider;
    /**
     * This field and isCustomModeProvider share the Provider<Boolean> type, so swapping them would
     * still compile. In every argument list the custom-mode flag comes second and this hidden flag
     * third.
     */
    public final Provider<Boolean> isBalanceHiddenProvider;
    public final Provider<GetScreenBalanceByTypeScenario> getScreenBalanceByTypeScenarioProvider;
    public final Provider<BalanceInteractor> balanceInteractorProvider;
    public final Provider<ProfileInteractor> profileInteractorProvider;
    public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    public final Provider<Router> routerProvider;
    public final Provider<AppScreensProvider> appScreensProvider;
    public final Provider<DepositAnalytics> depositAnalyticsProvider;
    public final Provider<AnalyticsScope> analyticsScopeProvider;
    public final Provider<SportService> sportServiceProvider;
    public final Provider<UpdateWithCheckGamesAggregatorScenario> updateWithCheckGamesAggregatorScenarioProvider;
    /**
     * The three use-case providers (check balance, last balance, balance change) fill constructor
     * slots six to eight, in that order.
     */
    public final Provider<CheckBalanceUseCase> checkBalanceUseCaseProvider;
    public final Provider<GetLastBalanceUseCase> getLastBalanceUseCaseProvider;
    public final Provider<BalanceChangeUseCase> balanceChangeUseCaseProvider;
    /**
     * Declared last among the fields, but the constructor, create, get and newInstance all take it
     * second.
     */
    public final Provider<Boolean> isCustomModeProvider;

    /**
     * The sixteen parameters come in this order: screen type, custom mode, hidden flag,
     * screen-balance scenario, games-aggregator update scenario, check balance, last balance,
     * balance change, balance interactor, app screens, deposit analytics, analytics scope,
     * profile, dispatchers, router, sport service.
     */
    public ChangeBalanceViewModelFactory(Provider<BalanceScreenType> balanceScreenTypeProvider, Provider<Boolean> isCustomModeProvider, Provider<Boolean> isBalanceHiddenProvider, Provider<GetScreenBalanceByTypeScenario> getScreenBalanceByTypeScenarioProvider, Provider<UpdateWithCheckGamesAggregatorScenario> updateWithCheckGamesAggregatorScenarioProvider, Provider<CheckBalanceUseCase> checkBalanceUseCaseProvider, Provider<GetLastBalanceUseCase> getLastBalanceUseCaseProvider, Provider<BalanceChangeUseCase> balanceChangeUseCaseProvider, Provider<BalanceInteractor> balanceInteractorProvider, Provider<AppScreensProvider> appScreensProvider, Provider<DepositAnalytics> depositAnalyticsProvider, Provider<AnalyticsScope> analyticsScopeProvider, Provider<ProfileInteractor> profileInteractorProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<Router> routerProvider, Provider<SportService> sportServiceProvider) {
        this.balanceScreenTypeProvider = balanceScreenTypeProvider;
        this.isCustomModeProvider = isCustomModeProvider;
        this.isBalanceHiddenProvider = isBalanceHiddenProvider;
        this.getScreenBalanceByTypeScenarioProvider = getScreenBalanceByTypeScenarioProvider;
        this.updateWithCheckGamesAggregatorScenarioProvider = updateWithCheckGamesAggregatorScenarioProvider;
        this.checkBalanceUseCaseProvider = checkBalanceUseCaseProvider;
        this.getLastBalanceUseCaseProvider = getLastBalanceUseCaseProvider;
        this.balanceChangeUseCaseProvider = balanceChangeUseCaseProvider;
        this.balanceInteractorProvider = balanceInteractorProvider;
        this.appScreensProvider = appScreensProvider;
        this.depositAnalyticsProvider = depositAnalyticsProvider;
        this.analyticsScopeProvider = analyticsScopeProvider;
        this.profileInteractorProvider = profileInteractorProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.routerProvider = routerProvider;
        this.sportServiceProvider = sportServiceProvider;
    }

    @Override
    public ChangeBalanceViewModel get() {
        // Each Boolean is unboxed with booleanValue, so a provider that returns null makes this
        // call throw NullPointerException before the view model is built. Unlike
        // ChangeBalancePresenterFactory, this factory takes the router from routerProvider rather
        // than from the caller.
        return newInstance(this.balanceScreenTypeProvider.get(), this.isCustomModeProvider.get().booleanValue(), this.isBalanceHiddenProvider.get().booleanValue(), this.getScreenBalanceByTypeScenarioProvider.get(), this.updateWithCheckGamesAggregatorScenarioProvider.get(), this.checkBalanceUseCaseProvider.get(), this.getLastBalanceUseCaseProvider.get(), this.balanceChangeUseCaseProvider.get(), this.balanceInteractorProvider.get(), this.appScreensProvider.get(), this.depositAnalyticsProvider.get(), this.analyticsScopeProvider.get(), this.profileInteractorProvider.get(), this.coroutineDispatchersProvider.get(), this.routerProvider.get(), this.sportServiceProvider.get());
    }

    /**
     * Example: create(p1, p2, p3, ..., p16) makes p2 the custom-mode flag and p3 the hidden flag.
     * If p2 supplies true and p3 false, get passes isCustomMode = true and isBalanceHidden = false
     * to the view model.
     */
    public static ChangeBalanceViewModelFactory create(Provider<BalanceScreenType> provider, Provider<Boolean> provider2, Provider<Boolean> provider3, Provider<GetScreenBalanceByTypeScenario> provider4, Provider<UpdateWithCheckGamesAggregatorScenario> provider5, Provider<CheckBalanceUseCase> provider6, Provider<GetLastBalanceUseCase> provider7, Provider<BalanceChangeUseCase> provider8, Provider<BalanceInteractor> provider9, Provider<AppScreensProvider> provider10, Provider<DepositAnalytics> provider11, Provider<AnalyticsScope> provider12, Provider<ProfileInteractor> provider13, Provider<CoroutineDispatchers> provider14, Provider<Router> provider15, Provider<SportService> provider16) {
        return new ChangeBalanceViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16);
    }

    /**
     * Accepts primitive booleans and ready objects, so callers that already hold the values can
     * build the view model without any providers.
     */
    public static ChangeBalanceViewModel newInstance(BalanceScreenType balanceScreenType, boolean isCustomMode, boolean isBalanceHidden, GetScreenBalanceByTypeScenario getScreenBalanceByTypeScenario, UpdateWithCheckGamesAggregatorScenario updateWithCheckGamesAggregatorScenario, CheckBalanceUseCase checkBalanceUseCase, GetLastBalanceUseCase getLastBalanceUseCase, BalanceChangeUseCase balanceChangeUseCase, BalanceInteractor balanceInteractor, AppScreensProvider appScreensProvider, DepositAnalytics depositAnalytics, AnalyticsScope analyticsScope, ProfileInteractor profileInteractor, CoroutineDispatchers coroutineDispatchers, Router router, SportService sportService) {
        // Arguments go to the constructor in exactly the order received, with no checks or
        // conversion.
        return new ChangeBalanceViewModel(balanceScreenType, isCustomMode, isBalanceHidden, getScreenBalanceByTypeScenario, updateWithCheckGamesAggregatorScenario, checkBalanceUseCase, getLastBalanceUseCase, balanceChangeUseCase, balanceInteractor, appScreensProvider, depositAnalytics, analyticsScope, profileInteractor, coroutineDispatchers, router, sportService);
    }
}
