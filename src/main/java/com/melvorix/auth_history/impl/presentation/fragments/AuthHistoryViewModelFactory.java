/*
 * Creates AuthHistoryViewModel objects from twelve providers. The constructor stores them, get
 * resolves every provider and passes the values to newInstance, and newInstance forwards them
 * unchanged to the view model constructor. The static create mirrors the constructor, so calling
 * code can build the factory from providers in one call. No value is cached, so every get yields a
 * new view model.
 */
package com.melvorix.auth_history.impl.presentation.fragments;

import config.RemoteConfig;

import resources.ResourceManager;

import lottie.LottieEmptyConfigurator;

import dagger.internal.Factory;

import org.melvorix.ui_common.utils.ErrorHandler;

import errorhandling.ErrorHandlerFactory;

import balance.BalanceInteractor;

import org.melvorix.analytics.domain.AnalyticsTracker;

import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import coroutines.CoroutineDispatchers;

import router.Router;

import inject.Provider;

public final class AuthHistoryViewModelFactory implements Factory<AuthHistoryViewModel> {
    /**
     * This field and uiErrorHandlerProvider are both typed with the same imported
     * org.melvorix.ui_common.utils.ErrorHandler, so the compiler cannot tell them apart. Only
     * argument position decides which one becomes the view model's second argument and which its
     * eleventh.
     */
    public final Provider<ErrorHandler> errorHandlerProvider;
    public final Provider<ConnectionObserver> connectionObserverProvider;
    public final Provider<RemoteConfig> remoteConfigProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<org.melvorix.ui_common.utils.ErrorHandler> uiErrorHandlerProvider;
    public final Provider<Router> routerProvider;
    public final Provider<BalanceInteractor> balanceInteractorProvider;
    public final Provider<ErrorHandlerFactory> errorHandlerFactoryProvider;
    public final Provider<LottieEmptyConfigurator> lottieConfiguratorProvider;
    public final Provider<ResourceManager> resourceManagerProvider;
    public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    public final Provider<com.melvorix.auth_history.impl.domain.AuthHistoryRepository> repositoryProvider;

    /**
     * The parameter order, not the field order, is what create, get and newInstance all follow:
     * remote config, error handler, error handler factory, connection observer, analytics, Lottie
     * configurator, resources, dispatchers, balance interactor, router, UI error handler,
     * repository.
     */
    public AuthHistoryViewModelFactory(Provider<RemoteConfig> remoteConfigProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<ErrorHandlerFactory> errorHandlerFactoryProvider, Provider<ConnectionObserver> connectionObserverProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<LottieEmptyConfigurator> lottieConfiguratorProvider, Provider<ResourceManager> resourceManagerProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<BalanceInteractor> balanceInteractorProvider, Provider<Router> routerProvider, Provider<org.melvorix.ui_common.utils.ErrorHandler> uiErrorHandlerProvider,
            Provider<com.melvorix.auth_history.impl.domain.AuthHistoryRepository> repositoryProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.errorHandlerFactoryProvider = errorHandlerFactoryProvider;
        this.connectionObserverProvider = connectionObserverProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.lottieConfiguratorProvider = lottieConfiguratorProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.balanceInteractorProvider = balanceInteractorProvider;
        this.routerProvider = routerProvider;
        this.uiErrorHandlerProvider = uiErrorHandlerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AuthHistoryViewModel get() {
        // Example: providers P1..P12 passed to create give remoteConfigProvider = P1 and
        // uiErrorHandlerProvider = P11, so P1.get() lands in the first constructor slot and
        // P11.get() in the eleventh. Reordering one argument list without the others can still
        // compile when the swapped types match, as they do for the two error handlers.
        return newInstance(this.remoteConfigProvider.get(), this.errorHandlerProvider.get(), this.errorHandlerFactoryProvider.get(), this.connectionObserverProvider.get(), this.analyticsTrackerProvider.get(), this.lottieConfiguratorProvider.get(), this.resourceManagerProvider.get(), this.coroutineDispatchersProvider.get(), this.balanceInteractorProvider.get(), this.routerProvider.get(), this.uiErrorHandlerProvider.get(), this.repositoryProvider.get());
    }

    /**
     * Positional wrapper over the constructor: provider2 becomes errorHandlerProvider and
     * provider11 becomes uiErrorHandlerProvider.
     */
    public static AuthHistoryViewModelFactory create(Provider<RemoteConfig> provider, Provider<ErrorHandler> provider2, Provider<ErrorHandlerFactory> provider3, Provider<ConnectionObserver> provider4, Provider<AnalyticsTracker> provider5, Provider<LottieEmptyConfigurator> provider6, Provider<ResourceManager> provider7, Provider<CoroutineDispatchers> provider8, Provider<BalanceInteractor> provider9, Provider<Router> provider10, Provider<org.melvorix.ui_common.utils.ErrorHandler> provider11,
            Provider<com.melvorix.auth_history.impl.domain.AuthHistoryRepository> provider12) {
        return new AuthHistoryViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    /**
     * Takes ready values instead of providers, so callers can build the view model without going
     * through get.
     */
    public static AuthHistoryViewModel newInstance(RemoteConfig remoteConfig, ErrorHandler errorHandler, ErrorHandlerFactory errorHandlerFactory, ConnectionObserver connectionObserver, AnalyticsTracker analyticsTracker, LottieEmptyConfigurator lottieConfigurator, ResourceManager resourceManager, CoroutineDispatchers coroutineDispatchers, BalanceInteractor balanceInteractor, Router router, org.melvorix.ui_common.utils.ErrorHandler uiErrorHandler,
            com.melvorix.auth_history.impl.domain.AuthHistoryRepository repository) {
        return new AuthHistoryViewModel(remoteConfig, errorHandler, errorHandlerFactory, connectionObserver, analyticsTracker, lottieConfigurator, resourceManager, coroutineDispatchers, balanceInteractor, router, uiErrorHandler, repository);
    }
}
