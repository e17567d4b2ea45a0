/*
 * Builds CheckUpdateCommand objects from five injected providers. The constructor or the static
 * create method stores the providers. Each call to get then asks every provider for a value and
 * hands the five values to newInstance, which calls the command constructor. Nothing is cached, so
 * each get yields a new command built from whatever the providers return at that moment.
 */
package org.melvorix.app_start.impl.presentation.command.config;

import appupdate.AppUpdateRepository;

import com.melvorix.onexcore.OneXCoreService;

import coroutines.CoroutineDispatchers;

import geo.GetCurrentCountryIdUseCase;

import dagger.internal.Factory;

import inject.Provider;

import update.UpdateUseCase;

public final class CheckUpdateCommandFactory implements Factory<CheckUpdateCommand> {
    public final Provider<CoroutineDispatchers> prefsProvider;
    public final Provider<OneXCoreService> onexcoreProvider;
    public final Provider<AppUpdateRepository> repositoryProvider;
    public final Provider<GetCurrentCountryIdUseCase> scopeProvider;
    public final Provider<UpdateUseCase> updateUseCaseProvider;

    /**
     * The parameter order here differs from the field order. The constructor, create, newInstance
     * and get must all follow the command constructor's order: core service, update use case,
     * dispatchers, repository, country-id use case.
     */
    public CheckUpdateCommandFactory(Provider<OneXCoreService> onexcoreProvider, Provider<UpdateUseCase> updateUseCaseProvider, Provider<CoroutineDispatchers> prefsProvider, Provider<AppUpdateRepository> repositoryProvider, Provider<GetCurrentCountryIdUseCase> scopeProvider) {
        this.onexcoreProvider = onexcoreProvider;
        this.updateUseCaseProvider = updateUseCaseProvider;
        this.prefsProvider = prefsProvider;
        this.repositoryProvider = repositoryProvider;
        this.scopeProvider = scopeProvider;
    }

    public static CheckUpdateCommandFactory create(Provider<OneXCoreService> onexcoreProvider, Provider<UpdateUseCase> updateUseCaseProvider, Provider<CoroutineDispatchers> prefsProvider, Provider<AppUpdateRepository> repositoryProvider, Provider<GetCurrentCountryIdUseCase> scopeProvider) {
        return new CheckUpdateCommandFactory(onexcoreProvider, updateUseCaseProvider, prefsProvider, repositoryProvider, scopeProvider);
    }

    public static CheckUpdateCommand newInstance(OneXCoreService oneXCoreService, UpdateUseCase updateUseCase, CoroutineDispatchers coroutineDispatchers, AppUpdateRepository appUpdateRepository, GetCurrentCountryIdUseCase getCurrentCountryIdUseCase) {
        return new CheckUpdateCommand(oneXCoreService, updateUseCase, coroutineDispatchers, appUpdateRepository, getCurrentCountryIdUseCase);
    }

    @Override
    public CheckUpdateCommand get() {
        // Java evaluates arguments left to right, so the providers are queried in this order. A
        // null provider stored at construction fails only here, with a NullPointerException.
        return newInstance(this.onexcoreProvider.get(), this.updateUseCaseProvider.get(), this.prefsProvider.get(), this.repositoryProvider.get(), this.scopeProvider.get());
    }
}
