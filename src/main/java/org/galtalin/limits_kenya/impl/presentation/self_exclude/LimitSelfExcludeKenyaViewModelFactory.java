package org.galtalin.limits_kenya.impl.presentation.self_exclude;

import coroutines.CoroutineDispatchers;

import org.melvorix.ui_common.utils.ErrorHandler;
import org.galtalin.limits_kenya.impl.domain.usecases.LimitUseCase;
import org.galtalin.limits_kenya.impl.domain.usecases.SelfExcludeUseCase;

import router.Router;

import zc.a_2;

public final class LimitSelfExcludeKenyaViewModelFactory implements dagger.internal.Factory<LimitSelfExcludeKenyaViewModel> {
    public final a_2<SelfExcludeUseCase> selfExcludeUseCaseProvider;
    /**
     * analyticsProvider supplies the CoroutineDispatchers and limitsRepositoryProvider the Router;
     * rely on the type parameter, not the name.
     */
    public final a_2<CoroutineDispatchers> analyticsProvider;
    public final a_2<Router> limitsRepositoryProvider;
    public final a_2<ErrorHandler> errorHandlerProvider;
    public final a_2<LimitUseCase> limitUseCaseProvider;

    public LimitSelfExcludeKenyaViewModelFactory(a_2<SelfExcludeUseCase> selfExcludeUseCaseProvider, a_2<CoroutineDispatchers> analyticsProvider, a_2<Router> limitsRepositoryProvider, a_2<ErrorHandler> errorHandlerProvider, a_2<LimitUseCase> limitUseCaseProvider) {
        this.selfExcludeUseCaseProvider = selfExcludeUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.limitsRepositoryProvider = limitsRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.limitUseCaseProvider = limitUseCaseProvider;
    }

    public static LimitSelfExcludeKenyaViewModelFactory create(a_2<SelfExcludeUseCase> selfExcludeUseCaseProvider, a_2<CoroutineDispatchers> analyticsProvider, a_2<Router> limitsRepositoryProvider, a_2<ErrorHandler> errorHandlerProvider, a_2<LimitUseCase> limitUseCaseProvider) {
        return new LimitSelfExcludeKenyaViewModelFactory(selfExcludeUseCaseProvider, analyticsProvider, limitsRepositoryProvider, errorHandlerProvider, limitUseCaseProvider);
    }

    /**
     * Order follows the view model constructor: self-exclusion use case, dispatchers, router,
     * error handler, then limit use case. All five types differ, so a mix-up fails to compile.
     */
    public static LimitSelfExcludeKenyaViewModel newInstance(SelfExcludeUseCase selfExcludeUseCase, CoroutineDispatchers coroutineDispatchers, Router router, ErrorHandler errorHandler, LimitUseCase limitUseCase) {
        return new LimitSelfExcludeKenyaViewModel(selfExcludeUseCase, coroutineDispatchers, router, errorHandler, limitUseCase);
    }

    @Override
    public LimitSelfExcludeKenyaViewModel get() {
        // A new view model per call, built from one get() on each provider.
        return newInstance(this.selfExcludeUseCaseProvider.get(), this.analyticsProvider.get(), this.limitsRepositoryProvider.get(), this.errorHandlerProvider.get(), this.limitUseCaseProvider.get());
    }
}
