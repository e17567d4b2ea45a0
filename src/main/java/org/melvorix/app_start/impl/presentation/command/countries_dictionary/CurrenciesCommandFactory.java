/*
 * Builds CurrenciesCommand objects from five providers: the core service, a countries repository,
 * a currency repository, a CancelAutoBetUseCase from the currency package and the coroutine
 * dispatchers. The constructor or create stores the providers. Each call to get resolves all five
 * and forwards them to newInstance, which returns a new command every time.
 */
package org.melvorix.app_start.impl.presentation.command.countries_dictionary;

import com.melvorix.onexcore.OneXCoreService;

import coroutines.CoroutineDispatchers;

import currency.CancelAutoBetUseCase;
import currency.CurrencyRepository;

import dagger.internal.Factory;

import dictionaries.CountriesRepository;

import inject.Provider;

public final class CurrenciesCommandFactory implements Factory<CurrenciesCommand> {
    public final Provider<CountriesRepository> countriesRepoProvider;
    public final Provider<CurrencyRepository> currencyRepoProvider;
    /**
     * Holds the CancelAutoBetUseCase from the currency package, which is passed to the command
     * fourth. It is a different type from the dictionaries CancelAutoBetUseCase used by the
     * marketing-name factory.
     */
    public final Provider<CancelAutoBetUseCase> currencyUseCaseProvider;
    public final Provider<CoroutineDispatchers> prefsProvider;
    public final Provider<OneXCoreService> onexcoreProvider;

    public CurrenciesCommandFactory(Provider<OneXCoreService> onexcoreProvider, Provider<CountriesRepository> countriesRepoProvider, Provider<CurrencyRepository> currencyRepoProvider, Provider<CancelAutoBetUseCase> currencyUseCaseProvider, Provider<CoroutineDispatchers> prefsProvider) {
        this.onexcoreProvider = onexcoreProvider;
        this.countriesRepoProvider = countriesRepoProvider;
        this.currencyRepoProvider = currencyRepoProvider;
        this.currencyUseCaseProvider = currencyUseCaseProvider;
        this.prefsProvider = prefsProvider;
    }

    public static CurrenciesCommandFactory create(Provider<OneXCoreService> onexcoreProvider, Provider<CountriesRepository> countriesRepoProvider, Provider<CurrencyRepository> currencyRepoProvider, Provider<CancelAutoBetUseCase> currencyUseCaseProvider, Provider<CoroutineDispatchers> prefsProvider) {
        return new CurrenciesCommandFactory(onexcoreProvider, countriesRepoProvider, currencyRepoProvider, currencyUseCaseProvider, prefsProvider);
    }

    /**
     * The argument order must match the CurrenciesCommand constructor. The two repositories have
     * different types, so swapping them fails to compile instead of miswiring the command
     * silently.
     */
    public static CurrenciesCommand newInstance(OneXCoreService oneXCoreService, CountriesRepository countriesRepository, CurrencyRepository currencyRepository, CancelAutoBetUseCase cancelAutoBetUseCase, CoroutineDispatchers coroutineDispatchers) {
        return new CurrenciesCommand(oneXCoreService, countriesRepository, currencyRepository, cancelAutoBetUseCase, coroutineDispatchers);
    }

    @Override
    public CurrenciesCommand get() {
        return newInstance(this.onexcoreProvider.get(), this.countriesRepoProvider.get(), this.currencyRepoProvider.get(), this.currencyUseCaseProvider.get(), this.prefsProvider.get());
    }
}
