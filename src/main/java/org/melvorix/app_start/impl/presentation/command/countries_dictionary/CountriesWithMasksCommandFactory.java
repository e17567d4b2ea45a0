/*
 * Builds CountriesWithMasksCommand objects from three providers: the core service, the
 * countries-with-masks use case and the coroutine dispatchers. Each call to get resolves the
 * providers and passes the results to newInstance, so every call returns a new command.
 */
package org.melvorix.app_start.impl.presentation.command.countries_dictionary;

import com.melvorix.onexcore.OneXCoreService;

import coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import dictionaries.CountriesWithMasksUseCase;

import inject.Provider;

public final class CountriesWithMasksCommandFactory implements Factory<CountriesWithMasksCommand> {
    public final Provider<CountriesWithMasksUseCase> countriesUseCaseProvider;
    /**
     * Supplies the CoroutineDispatchers that newInstance passes as the command's last argument.
     */
    public final Provider<CoroutineDispatchers> prefsProvider;
    public final Provider<OneXCoreService> onexcoreProvider;

    public CountriesWithMasksCommandFactory(Provider<OneXCoreService> onexcoreProvider, Provider<CountriesWithMasksUseCase> countriesUseCaseProvider, Provider<CoroutineDispatchers> prefsProvider) {
        this.onexcoreProvider = onexcoreProvider;
        this.countriesUseCaseProvider = countriesUseCaseProvider;
        this.prefsProvider = prefsProvider;
    }

    public static CountriesWithMasksCommandFactory create(Provider<OneXCoreService> onexcoreProvider, Provider<CountriesWithMasksUseCase> countriesUseCaseProvider, Provider<CoroutineDispatchers> prefsProvider) {
        return new CountriesWithMasksCommandFactory(onexcoreProvider, countriesUseCaseProvider, prefsProvider);
    }

    public static CountriesWithMasksCommand newInstance(OneXCoreService oneXCoreService, CountriesWithMasksUseCase countriesWithMasksUseCase, CoroutineDispatchers coroutineDispatchers) {
        return new CountriesWithMasksCommand(oneXCoreService, countriesWithMasksUseCase, coroutineDispatchers);
    }

    @Override
    public CountriesWithMasksCommand get() {
        // The providers are resolved in constructor order: core service, use case, dispatchers. A
        // null provider stored at construction fails here with a NullPointerException, not when
        // the factory is built.
        return newInstance(this.onexcoreProvider.get(), this.countriesUseCaseProvider.get(), this.prefsProvider.get());
    }
}
