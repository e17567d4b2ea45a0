/*
 * Dagger factory for LimitsKenyaViewModel that holds nine providers. On each get() it asks every
 * provider once and passes the results, in constructor order, to newInstance. Several field names
 * do not match the types they carry, so the generic type and the position, not the name, decide
 * where each value goes. No instance is kept between calls.
 */
package org.galtalin.limits_kenya.impl.presentation.limits_main_screen;

import coroutines.CoroutineDispatchers;

import lottie.LottieConfigurator;

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;
import org.galtalin.limits_kenya.impl.domain.usecases.GetLimitsUseCase;
import org.galtalin.limits_kenya.impl.domain.usecases.LimitsRepository;

import resources.ResourceManager;

import router.Router;

import javax.inject.Provider;

public final class LimitsKenyaViewModelFactory implements dagger.internal.Factory<LimitsKenyaViewModel> {
    public final Provider<GetRemoteConfigUseCase> remoteConfigProvider;
    public final Provider<LottieConfigurator> lottieConfiguratorProvider;
    public final Provider<GetLimitsUseCase> getLimitsUseCaseProvider;
    public final Provider<LimitsRepository> limitsRepositoryProvider;
    /**
     * Supplies the Router, the fifth constructor argument, whatever its name says.
     */
    public final Provider<Router> resourceManagerProvider;
    /**
     * Supplies the ConnectionObserver passed sixth.
     */
    public final Provider<ConnectionObserver> internetConnectionProvider;
    /**
     * Supplies the ResourceManager passed seventh.
     */
    public final Provider<ResourceManager> errorStateProvider;
    /**
     * Supplies the CoroutineDispatchers passed eighth; the ErrorHandler follows as the last
     * argument.
     */
    public final Provider<CoroutineDispatchers> analyticsProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;

    /**
     * The parameter order is the same here, in create and in newInstance. All nine Provider types
     * differ and Java generics are invariant, so passing providers here in the wrong order fails
     * to compile instead of mixing values up.
     */
    public LimitsKenyaViewModelFactory(Provider<GetRemoteConfigUseCase> remoteConfigProvider, Provider<LottieConfigurator> lottieConfiguratorProvider, Provider<GetLimitsUseCase> getLimitsUseCaseProvider, Provider<LimitsRepository> limitsRepositoryProvider, Provider<Router> resourceManagerProvider, Provider<ConnectionObserver> internetConnectionProvider, Provider<ResourceManager> errorStateProvider, Provider<CoroutineDispatchers> analyticsProvider, Provider<ErrorHandler> errorHandlerProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
        this.lottieConfiguratorProvider = lottieConfiguratorProvider;
        this.getLimitsUseCaseProvider = getLimitsUseCaseProvider;
        this.limitsRepositoryProvider = limitsRepositoryProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.internetConnectionProvider = internetConnectionProvider;
        this.errorStateProvider = errorStateProvider;
        this.analyticsProvider = analyticsProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static LimitsKenyaViewModelFactory create(Provider<GetRemoteConfigUseCase> remoteConfigProvider, Provider<LottieConfigurator> lottieConfiguratorProvider, Provider<GetLimitsUseCase> getLimitsUseCaseProvider, Provider<LimitsRepository> limitsRepositoryProvider, Provider<Router> resourceManagerProvider, Provider<ConnectionObserver> internetConnectionProvider, Provider<ResourceManager> errorStateProvider, Provider<CoroutineDispatchers> analyticsProvider, Provider<ErrorHandler> errorHandlerProvider) {
        return new LimitsKenyaViewModelFactory(remoteConfigProvider, lottieConfiguratorProvider, getLimitsUseCaseProvider, limitsRepositoryProvider, resourceManagerProvider, internetConnectionProvider, errorStateProvider, analyticsProvider, errorHandlerProvider);
    }

    /**
     * Builds the view model from values that are already resolved, so a caller holding them can
     * skip the providers. The arguments go to the constructor unchanged and in the same order.
     */
    public static LimitsKenyaViewModel newInstance(GetRemoteConfigUseCase getRemoteConfigUseCase, LottieConfigurator lottieConfigurator, GetLimitsUseCase getLimitsUseCase, LimitsRepository limitsRepository, Router router, ConnectionObserver connectionObserver, ResourceManager resourceManager, CoroutineDispatchers coroutineDispatchers, ErrorHandler errorHandler) {
        return new LimitsKenyaViewModel(getRemoteConfigUseCase, lottieConfigurator, getLimitsUseCase, limitsRepository, router, connectionObserver, resourceManager, coroutineDispatchers, errorHandler);
    }

    @Override
    public LimitsKenyaViewModel get() {
        // Providers are called left to right in argument order; if one throws, the ones after it
        // are not asked and no view model is built.
        return newInstance(this.remoteConfigProvider.get(), this.lottieConfiguratorProvider.get(), this.getLimitsUseCaseProvider.get(), this.limitsRepositoryProvider.get(), this.resourceManagerProvider.get(), this.internetConnectionProvider.get(), this.errorStateProvider.get(), this.analyticsProvider.get(), this.errorHandlerProvider.get());
    }
}
