/*
 * Dagger factory for LimitSelfExcludeKenyaViewModel built from five providers. get() resolves each
 * provider once, left to right, and newInstance forwards the values to the constructor in the same
 * order. The field names for the dispatchers and the router do not describe their types.
 */
package org.galtalin.limits_kenya.impl.presentation.self_exclude;

import coroutines.CoroutineDispatchers;

import org.melvorix.ui_common.utils.ErrorHandler;
import org.galtalin.limits_kenya.impl.domain.usecases.LimitUseCase;
import org.galtalin.limits_kenya.impl.domain.usecases.SelfExcludeUseCase;

import router.Router;

import javax.inject.Provider;

public final class LimitSelfExcludeKenyaViewModelFactory implements dagger.internal.Factory<LimitSelfExcludeKenyaViewModel> {
    public final Provider<SelfExcludeUseCase> selfExcludeUseCaseProvider;
    /**
     * Supplies the CoroutineDispatchers, the second constructor argument.
     */
    public final Provider<CoroutineDispatchers> analyticsProvider;
    /**
     * Supplies the Router, the third argument.
     */
    public final Provider<Router> limitsRepositoryProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;
    /**
     * LimitUseCase, passed last, is a type separate from the LimitsUseCase that the lock screen
     * factory uses, so the two cannot stand in for each other here.
     */
    public final Provider<LimitUseCase> limitUseCaseProvider;

    public LimitSelfExcludeKenyaViewModelFactory(Provider<SelfExcludeUseCase> selfExcludeUseCaseProvider, Provider<CoroutineDispatchers> analyticsProvider, Provider<Router> limitsRepositoryProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<LimitUseCase> limitUseCaseProvider) {
        this.selfExcludeUseCaseProvider = selfExcludeUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.limitsRepositoryProvider = limitsRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.limitUseCaseProvider = limitUseCaseProvider;
    }

    public static LimitSelfExcludeKenyaViewModelFactory create(Provider<SelfExcludeUseCase> selfExcludeUseCaseProvider, Provider<CoroutineDispatchers> analyticsProvider, Provider<Router> limitsRepositoryProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<LimitUseCase> limitUseCaseProvider) {
        return new LimitSelfExcludeKenyaViewModelFactory(selfExcludeUseCaseProvider, analyticsProvider, limitsRepositoryProvider, errorHandlerProvider, limitUseCaseProvider);
    }

    /**
     * Lets a caller that already holds the five values build the view model directly.
     */
    public static LimitSelfExcludeKenyaViewModel newInstance(SelfExcludeUseCase selfExcludeUseCase, CoroutineDispatchers coroutineDispatchers, Router router, ErrorHandler errorHandler, LimitUseCase limitUseCase) {
        return new LimitSelfExcludeKenyaViewModel(selfExcludeUseCase, coroutineDispatchers, router, errorHandler, limitUseCase);
    }

    @Override
    public LimitSelfExcludeKenyaViewModel get() {
        // Builds a new view model on each call; a provider that throws leaves the ones after it
        // unasked.
        return newInstance(this.selfExcludeUseCaseProvider.get(), this.analyticsProvider.get(), this.limitsRepositoryProvider.get(), this.errorHandlerProvider.get(), this.limitUseCaseProvider.get());
    }
}
