package org.galtalin.limits_kenya.impl.presentation.lock_screens;

import coroutines.CoroutineDispatchers;

import org.melvorix.ui_common.utils.ErrorHandler;
import org.galtalin.limits_kenya.api.domain.LimitGroupEnum;
import org.galtalin.limits_kenya.impl.domain.usecases.LimitsUseCase;

import resources.ResourceManager;

import router.Router;

import zc.a_2;

public final class LimitsKenyaLockScreenViewModelFactory implements dagger.internal.Factory<LimitsKenyaLockScreenViewModel> {
    /**
     * The limit group arrives through a provider like any other dependency, so each view model
     * gets whatever group the provider returns at get() time.
     */
    public final a_2<LimitGroupEnum> limitGroupProvider;
    public final a_2<LimitsUseCase> limitsUseCaseProvider;
    /**
     * limitsRepositoryProvider supplies the Router, lockScreenStateProvider the ResourceManager
     * and analyticsProvider the CoroutineDispatchers; the type parameter decides what each holds.
     */
    public final a_2<Router> limitsRepositoryProvider;
    public final a_2<ResourceManager> lockScreenStateProvider;
    public final a_2<CoroutineDispatchers> analyticsProvider;
    public final a_2<ErrorHandler> errorHandlerProvider;

    public LimitsKenyaLockScreenViewModelFactory(a_2<LimitGroupEnum> limitGroupProvider, a_2<LimitsUseCase> limitsUseCaseProvider, a_2<Router> limitsRepositoryProvider, a_2<ResourceManager> lockScreenStateProvider, a_2<CoroutineDispatchers> analyticsProvider, a_2<ErrorHandler> errorHandlerProvider) {
        this.limitGroupProvider = limitGroupProvider;
        this.limitsUseCaseProvider = limitsUseCaseProvider;
        this.limitsRepositoryProvider = limitsRepositoryProvider;
        this.lockScreenStateProvider = lockScreenStateProvider;
        this.analyticsProvider = analyticsProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static LimitsKenyaLockScreenViewModelFactory create(a_2<LimitGroupEnum> limitGroupProvider, a_2<LimitsUseCase> limitsUseCaseProvider, a_2<Router> limitsRepositoryProvider, a_2<ResourceManager> lockScreenStateProvider, a_2<CoroutineDispatchers> analyticsProvider, a_2<ErrorHandler> errorHandlerProvider) {
        return new LimitsKenyaLockScreenViewModelFactory(limitGroupProvider, limitsUseCaseProvider, limitsRepositoryProvider, lockScreenStateProvider, analyticsProvider, errorHandlerProvider);
    }

    public static LimitsKenyaLockScreenViewModel newInstance(LimitGroupEnum limitGroupEnum, LimitsUseCase limitsUseCase, Router router, ResourceManager resourceManager, CoroutineDispatchers coroutineDispatchers, ErrorHandler errorHandler) {
        return new LimitsKenyaLockScreenViewModel(limitGroupEnum, limitsUseCase, router, resourceManager, coroutineDispatchers, errorHandler);
    }

    @Override
    public LimitsKenyaLockScreenViewModel get() {
        // Values are taken in constructor order, one get() per provider, and a new view model is
        // built on each call.
        return newInstance(this.limitGroupProvider.get(), this.limitsUseCaseProvider.get(), this.limitsRepositoryProvider.get(), this.lockScreenStateProvider.get(), this.analyticsProvider.get(), this.errorHandlerProvider.get());
    }
}
