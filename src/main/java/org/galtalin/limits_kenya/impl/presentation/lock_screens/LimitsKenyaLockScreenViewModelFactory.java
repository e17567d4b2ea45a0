/*
 * Dagger factory for LimitsKenyaLockScreenViewModel: get() asks each of six providers once, left
 * to right, and newInstance passes the values unchanged to the constructor. The first argument is
 * a LimitGroupEnum from its own provider, so which limit group the view model receives is decided
 * by the wiring, not by this class. Some field names differ from the types they hold.
 */
package org.galtalin.limits_kenya.impl.presentation.lock_screens;

import coroutines.CoroutineDispatchers;

import org.melvorix.ui_common.utils.ErrorHandler;
import org.galtalin.limits_kenya.api.domain.LimitGroupEnum;
import org.galtalin.limits_kenya.impl.domain.usecases.LimitsUseCase;

import resources.ResourceManager;

import router.Router;

import javax.inject.Provider;

public final class LimitsKenyaLockScreenViewModelFactory implements dagger.internal.Factory<LimitsKenyaLockScreenViewModel> {
    public final Provider<LimitGroupEnum> limitGroupProvider;
    public final Provider<LimitsUseCase> limitsUseCaseProvider;
    /**
     * Supplies the Router, the third constructor argument.
     */
    public final Provider<Router> limitsRepositoryProvider;
    /**
     * Supplies the ResourceManager, the fourth argument.
     */
    public final Provider<ResourceManager> lockScreenStateProvider;
    /**
     * Supplies the CoroutineDispatchers, the fifth argument.
     */
    public final Provider<CoroutineDispatchers> analyticsProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;

    public LimitsKenyaLockScreenViewModelFactory(Provider<LimitGroupEnum> limitGroupProvider, Provider<LimitsUseCase> limitsUseCaseProvider, Provider<Router> limitsRepositoryProvider, Provider<ResourceManager> lockScreenStateProvider, Provider<CoroutineDispatchers> analyticsProvider, Provider<ErrorHandler> errorHandlerProvider) {
        this.limitGroupProvider = limitGroupProvider;
        this.limitsUseCaseProvider = limitsUseCaseProvider;
        this.limitsRepositoryProvider = limitsRepositoryProvider;
        this.lockScreenStateProvider = lockScreenStateProvider;
        this.analyticsProvider = analyticsProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static LimitsKenyaLockScreenViewModelFactory create(Provider<LimitGroupEnum> limitGroupProvider, Provider<LimitsUseCase> limitsUseCaseProvider, Provider<Router> limitsRepositoryProvider, Provider<ResourceManager> lockScreenStateProvider, Provider<CoroutineDispatchers> analyticsProvider, Provider<ErrorHandler> errorHandlerProvider) {
        return new LimitsKenyaLockScreenViewModelFactory(limitGroupProvider, limitsUseCaseProvider, limitsRepositoryProvider, lockScreenStateProvider, analyticsProvider, errorHandlerProvider);
    }

    /**
     * Takes ready values, so a caller can build the view model for a chosen LimitGroupEnum without
     * going through providers. The argument order matches the constructor exactly.
     */
    public static LimitsKenyaLockScreenViewModel newInstance(LimitGroupEnum limitGroupEnum, LimitsUseCase limitsUseCase, Router router, ResourceManager resourceManager, CoroutineDispatchers coroutineDispatchers, ErrorHandler errorHandler) {
        return new LimitsKenyaLockScreenViewModel(limitGroupEnum, limitsUseCase, router, resourceManager, coroutineDispatchers, errorHandler);
    }

    @Override
    public LimitsKenyaLockScreenViewModel get() {
        // Each call yields a new view model; whether dependencies are shared between view models
        // depends on what the providers return.
        return newInstance(this.limitGroupProvider.get(), this.limitsUseCaseProvider.get(), this.limitsRepositoryProvider.get(), this.lockScreenStateProvider.get(), this.analyticsProvider.get(), this.errorHandlerProvider.get());
    }
}
