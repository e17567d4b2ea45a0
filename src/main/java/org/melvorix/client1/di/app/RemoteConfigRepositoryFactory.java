/*
 * Supplies a RemoteConfigRepository from the Android Context and two remote config use cases
 * through AppModuleProvides.INSTANCE.provideRemoteConfigRepository. The three providers are stored
 * at construction and resolved together on each get(). Each get() also calls the module again,
 * with no caching in this factory.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase;

import remoteconfig.RemoteConfigRepository;

public final class RemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
    public final Provider<Context> contextProvider;
    public final Provider<GetRemoteConfigUseCase> useCaseProvider;
    /**
     * settingsProvider yields an IsBettingDisabledUseCase and useCaseProvider a
     * GetRemoteConfigUseCase, and they become the isBettingDisabled and remoteConfig arguments.
     */
    public final Provider<IsBettingDisabledUseCase> settingsProvider;

    public RemoteConfigRepositoryFactory(Provider<Context> contextProvider, Provider<GetRemoteConfigUseCase> useCaseProvider, Provider<IsBettingDisabledUseCase> settingsProvider) {
        this.contextProvider = contextProvider;
        this.useCaseProvider = useCaseProvider;
        this.settingsProvider = settingsProvider;
    }

    public static RemoteConfigRepositoryFactory create(Provider<Context> contextProvider, Provider<GetRemoteConfigUseCase> useCaseProvider, Provider<IsBettingDisabledUseCase> settingsProvider) {
        return new RemoteConfigRepositoryFactory(contextProvider, useCaseProvider, settingsProvider);
    }

    public static RemoteConfigRepository provideRepository(Context context, GetRemoteConfigUseCase remoteConfig, IsBettingDisabledUseCase isBettingDisabled) {
        // The two use cases have distinct types, so swapping their positions fails to compile. A
        // null repository from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModuleProvides.INSTANCE.provideRemoteConfigRepository(context, remoteConfig, isBettingDisabled));
    }

    @Override
    public RemoteConfigRepository get() {
        // Resolution order is context first, then the remote config use case, then the
        // betting-disabled use case.
        return provideRepository(contextProvider.get(), useCaseProvider.get(), settingsProvider.get());
    }
}
