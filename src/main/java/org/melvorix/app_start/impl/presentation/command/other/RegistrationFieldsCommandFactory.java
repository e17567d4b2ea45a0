/*
 * Builds RegistrationFieldsCommand objects from five providers: the core service, two
 * RegistrationFieldsUseCase providers, a remote-config getter use case and the coroutine
 * dispatchers. The constructor or create stores them. Each call to get resolves all five and
 * forwards them to newInstance, which returns a new command every time.
 */
package org.melvorix.app_start.impl.presentation.command.other;

import com.melvorix.onexcore.OneXCoreService;

import coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import inject.Provider;

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;

import registration.RegistrationFieldsUseCase;

public final class RegistrationFieldsCommandFactory implements Factory<RegistrationFieldsCommand> {
    /**
     * fieldsRepoProvider and fieldsRuleProvider have the same type, so the compiler cannot catch a
     * swap between them. Each keeps its own position: repo second and rule third.
     */
    public final Provider<RegistrationFieldsUseCase> fieldsRepoProvider;
    public final Provider<RegistrationFieldsUseCase> fieldsRuleProvider;
    public final Provider<CoroutineDispatchers> prefsProvider;
    public final Provider<OneXCoreService> onexcoreProvider;
    public final Provider<GetRemoteConfigUseCase> remoteConfigUseCaseProvider;

    /**
     * Keep this parameter order identical across the constructor, create, newInstance and get.
     * Because two providers share a type, a reordering would still compile and silently exchange
     * those dependencies.
     */
    public RegistrationFieldsCommandFactory(Provider<OneXCoreService> onexcoreProvider, Provider<RegistrationFieldsUseCase> fieldsRepoProvider, Provider<RegistrationFieldsUseCase> fieldsRuleProvider, Provider<GetRemoteConfigUseCase> remoteConfigUseCaseProvider, Provider<CoroutineDispatchers> prefsProvider) {
        this.onexcoreProvider = onexcoreProvider;
        this.fieldsRepoProvider = fieldsRepoProvider;
        this.fieldsRuleProvider = fieldsRuleProvider;
        this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
        this.prefsProvider = prefsProvider;
    }

    public static RegistrationFieldsCommandFactory create(Provider<OneXCoreService> onexcoreProvider, Provider<RegistrationFieldsUseCase> fieldsRepoProvider, Provider<RegistrationFieldsUseCase> fieldsRuleProvider, Provider<GetRemoteConfigUseCase> remoteConfigUseCaseProvider, Provider<CoroutineDispatchers> prefsProvider) {
        return new RegistrationFieldsCommandFactory(onexcoreProvider, fieldsRepoProvider, fieldsRuleProvider, remoteConfigUseCaseProvider, prefsProvider);
    }

    public static RegistrationFieldsCommand newInstance(OneXCoreService oneXCoreService, RegistrationFieldsUseCase fieldsRepo, RegistrationFieldsUseCase fieldsRule, GetRemoteConfigUseCase getRemoteConfigUseCase, CoroutineDispatchers coroutineDispatchers) {
        return new RegistrationFieldsCommand(oneXCoreService, fieldsRepo, fieldsRule, getRemoteConfigUseCase, coroutineDispatchers);
    }

    @Override
    public RegistrationFieldsCommand get() {
        // Each of the two same-typed providers is queried separately. Whether they yield the same
        // instance depends on their bindings.
        return newInstance(this.onexcoreProvider.get(), this.fieldsRepoProvider.get(), this.fieldsRuleProvider.get(), this.remoteConfigUseCaseProvider.get(), this.prefsProvider.get());
    }
}
