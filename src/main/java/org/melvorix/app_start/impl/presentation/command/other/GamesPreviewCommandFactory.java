/*
 * Builds GamesPreviewCommand objects from three providers: the core service, the games-preview use
 * case and the coroutine dispatchers. Each call to get queries every provider and passes the
 * results through newInstance, yielding a new command per call.
 */
package org.melvorix.app_start.impl.presentation.command.other;

import com.melvorix.onexcore.OneXCoreService;

import coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import gamespreview.GamesPreviewUseCase;

import inject.Provider;

public final class GamesPreviewCommandFactory implements Factory<GamesPreviewCommand> {
    public final Provider<GamesPreviewUseCase> gamesPreviewUseCaseProvider;
    public final Provider<CoroutineDispatchers> prefsProvider;
    public final Provider<OneXCoreService> onexcoreProvider;

    /**
     * Only stores references. No provider is resolved until get is called, so creating the factory
     * builds no dependencies.
     */
    public GamesPreviewCommandFactory(Provider<OneXCoreService> onexcoreProvider, Provider<GamesPreviewUseCase> gamesPreviewUseCaseProvider, Provider<CoroutineDispatchers> prefsProvider) {
        this.onexcoreProvider = onexcoreProvider;
        this.gamesPreviewUseCaseProvider = gamesPreviewUseCaseProvider;
        this.prefsProvider = prefsProvider;
    }

    public static GamesPreviewCommandFactory create(Provider<OneXCoreService> onexcoreProvider, Provider<GamesPreviewUseCase> gamesPreviewUseCaseProvider, Provider<CoroutineDispatchers> prefsProvider) {
        return new GamesPreviewCommandFactory(onexcoreProvider, gamesPreviewUseCaseProvider, prefsProvider);
    }

    public static GamesPreviewCommand newInstance(OneXCoreService oneXCoreService, GamesPreviewUseCase gamesPreviewUseCase, CoroutineDispatchers coroutineDispatchers) {
        return new GamesPreviewCommand(oneXCoreService, gamesPreviewUseCase, coroutineDispatchers);
    }

    @Override
    public GamesPreviewCommand get() {
        // The providers are queried from left to right. If any of them throws, the exception
        // propagates and no command is built.
        return newInstance(this.onexcoreProvider.get(), this.gamesPreviewUseCaseProvider.get(), this.prefsProvider.get());
    }
}
