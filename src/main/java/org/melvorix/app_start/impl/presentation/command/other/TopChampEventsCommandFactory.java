/*
 * Builds TopChampEventsCommand objects from three providers: the core service, the top-champ
 * events use case and the coroutine dispatchers. Each call to get resolves the providers and
 * passes the values to newInstance, so every call returns a new command.
 */
package org.melvorix.app_start.impl.presentation.command.other;

import com.melvorix.onexcore.OneXCoreService;

import coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import inject.Provider;

import topchamps.TopChampEventsUseCase;

public final class TopChampEventsCommandFactory implements Factory<TopChampEventsCommand> {
    public final Provider<TopChampEventsUseCase> topChampUseCaseProvider;
    public final Provider<CoroutineDispatchers> prefsProvider;
    public final Provider<OneXCoreService> onexcoreProvider;

    public TopChampEventsCommandFactory(Provider<OneXCoreService> onexcoreProvider, Provider<TopChampEventsUseCase> topChampUseCaseProvider, Provider<CoroutineDispatchers> prefsProvider) {
        this.onexcoreProvider = onexcoreProvider;
        this.topChampUseCaseProvider = topChampUseCaseProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * A static alternative to the constructor with the same argument order. It performs no checks,
     * so it accepts null providers, which fail only when get runs.
     */
    public static TopChampEventsCommandFactory create(Provider<OneXCoreService> onexcoreProvider, Provider<TopChampEventsUseCase> topChampUseCaseProvider, Provider<CoroutineDispatchers> prefsProvider) {
        return new TopChampEventsCommandFactory(onexcoreProvider, topChampUseCaseProvider, prefsProvider);
    }

    public static TopChampEventsCommand newInstance(OneXCoreService oneXCoreService, TopChampEventsUseCase topChampEventsUseCase, CoroutineDispatchers coroutineDispatchers) {
        return new TopChampEventsCommand(oneXCoreService, topChampEventsUseCase, coroutineDispatchers);
    }

    @Override
    public TopChampEventsCommand get() {
        // The resolution order is core service, use case, dispatchers, matching the command
        // constructor.
        return newInstance(this.onexcoreProvider.get(), this.topChampUseCaseProvider.get(), this.prefsProvider.get());
    }
}
