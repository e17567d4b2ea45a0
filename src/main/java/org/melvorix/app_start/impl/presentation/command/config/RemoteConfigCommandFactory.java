/*
 * Builds RemoteConfigCommand objects from six injected providers: the core service, two
 * remote-config use cases, the coroutine dispatchers, a settings use case and a settings analytics
 * use case. The constructor or create stores the providers once. Each call to get resolves all six
 * before passing them to newInstance, so each call produces a new command. Whether the
 * dependencies inside that command are shared depends on how each provider is bound.
 */
package org.melvorix.app_start.impl.presentation.command.config;

import com.melvorix.onexcore.OneXCoreService;

import coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import inject.Provider;

import org.melvorix.remoteconfig.domain.usecases.RemoteConfigRepositoryUseCase;
import org.melvorix.remoteconfig.domain.usecases.RemoteConfigUseCase;

import settings.SettingsAnalyticsUseCase;
import settings.SettingsUseCase;

public final class RemoteConfigCommandFactory implements Factory<RemoteConfigCommand> {
    public final Provider<SettingsAnalyticsUseCase> analyticsProvider;
    /**
     * Holds the CoroutineDispatchers, which become the fourth argument of the command constructor.
     */
    public final Provider<CoroutineDispatchers> prefsProvider;
    public final Provider<OneXCoreService> onexcoreProvider;
    public final Provider<RemoteConfigRepositoryUseCase> remoteConfigRepoProvider;
    public final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;
    public final Provider<SettingsUseCase> settingsProvider;

    /**
     * The six providers are taken in the same order that newInstance and the command constructor
     * use. When adding or removing a dependency, change all three together.
     */
    public RemoteConfigCommandFactory(Provider<OneXCoreService> onexcoreProvider, Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider, Provider<RemoteConfigRepositoryUseCase> remoteConfigRepoProvider, Provider<CoroutineDispatchers> prefsProvider, Provider<SettingsUseCase> settingsProvider, Provider<SettingsAnalyticsUseCase> analyticsProvider) {
        this.onexcoreProvider = onexcoreProvider;
        this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
        this.remoteConfigRepoProvider = remoteConfigRepoProvider;
        this.prefsProvider = prefsProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static RemoteConfigCommandFactory create(Provider<OneXCoreService> onexcoreProvider, Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider, Provider<RemoteConfigRepositoryUseCase> remoteConfigRepoProvider, Provider<CoroutineDispatchers> prefsProvider, Provider<SettingsUseCase> settingsProvider, Provider<SettingsAnalyticsUseCase> analyticsProvider) {
        return new RemoteConfigCommandFactory(onexcoreProvider, remoteConfigUseCaseProvider, remoteConfigRepoProvider, prefsProvider, settingsProvider, analyticsProvider);
    }

    public static RemoteConfigCommand newInstance(OneXCoreService oneXCoreService, RemoteConfigUseCase remoteConfigUseCase, RemoteConfigRepositoryUseCase remoteConfigRepositoryUseCase, CoroutineDispatchers coroutineDispatchers, SettingsUseCase settingsUseCase, SettingsAnalyticsUseCase settingsAnalyticsUseCase) {
        return new RemoteConfigCommand(oneXCoreService, remoteConfigUseCase, remoteConfigRepositoryUseCase, coroutineDispatchers, settingsUseCase, settingsAnalyticsUseCase);
    }

    @Override
    public RemoteConfigCommand get() {
        // Each provider's get runs once per call, from left to right. If one of them throws, no
        // command is built and the exception reaches the caller.
        return newInstance(this.onexcoreProvider.get(), this.remoteConfigUseCaseProvider.get(), this.remoteConfigRepoProvider.get(), this.prefsProvider.get(), this.settingsProvider.get(), this.analyticsProvider.get());
    }
}
