/*
 * Builds GamesConfigCommand objects from three providers: the core service, the games-config use
 * case and the coroutine dispatchers. The constructor and create only store the providers. Each
 * call to get resolves them and hands them to newInstance, which returns a new command every time.
 */
package org.melvorix.app_start.impl.presentation.command.other;

import com.melvorix.onexcore.OneXCoreService;

import coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import gamesconfig.GamesConfigUseCase;

import inject.Provider;

public final class GamesConfigCommandFactory implements Factory<GamesConfigCommand> {
    public final Provider<CoroutineDispatchers> prefsProvider;
    public final Provider<OneXCoreService> onexcoreProvider;
    public final Provider<GamesConfigUseCase> gamesConfigUseCaseProvider;

    public GamesConfigCommandFactory(Provider<OneXCoreService> onexcoreProvider, Provider<GamesConfigUseCase> gamesConfigUseCaseProvider, Provider<CoroutineDispatchers> prefsProvider) {
        this.onexcoreProvider = onexcoreProvider;
        this.gamesConfigUseCaseProvider = gamesConfigUseCaseProvider;
        this.prefsProvider = prefsProvider;
    }

    public static GamesConfigCommandFactory create(Provider<OneXCoreService> onexcoreProvider, Provider<GamesConfigUseCase> gamesConfigUseCaseProvider, Provider<CoroutineDispatchers> prefsProvider) {
        return new GamesConfigCommandFactory(onexcoreProvider, gamesConfigUseCaseProvider, prefsProvider);
    }

    /**
     * Lets callers that already hold the three dependencies build a command directly, without the
     * providers. The argument order matches the command constructor.
     */
    public static GamesConfigCommand newInstance(OneXCoreService oneXCoreService, GamesConfigUseCase gamesConfigUseCase, CoroutineDispatchers coroutineDispatchers) {
        return new GamesConfigCommand(oneXCoreService, gamesConfigUseCase, coroutineDispatchers);
    }

    @Override
    public GamesConfigCommand get() {
        // A null provider passed at construction fails here with a NullPointerException.
        return newInstance(this.onexcoreProvider.get(), this.gamesConfigUseCaseProvider.get(), this.prefsProvider.get());
    }
}
