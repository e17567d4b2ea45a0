/*
 * Builds a SnackbarManager, despite the class name, from a GetRemoteConfigUseCase and
 * DebugSettings via AppModule.INSTANCE.provideSnackbarManager. SnackbarManager is also one of the
 * inputs ProvideRemoteConfigFactory takes. Both inputs are held as providers, are resolved only
 * inside get(), and are resolved again on each call because nothing is cached.
 */
package org.melvorix.client1.di.app;

import app.settings2.DebugSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;

import snackbar.SnackbarManager;

public final class ProvideUseCaseFactory implements Factory<SnackbarManager> {
    public final inject.Provider<GetRemoteConfigUseCase> configUseCaseProvider;
    public final inject.Provider<DebugSettings> settingsProvider;

    public ProvideUseCaseFactory(inject.Provider<GetRemoteConfigUseCase> configUseCaseProvider2, inject.Provider<DebugSettings> settingsProvider2) {
        this.configUseCaseProvider = configUseCaseProvider2;
        this.settingsProvider = settingsProvider2;
    }

    public static ProvideUseCaseFactory create(inject.Provider<GetRemoteConfigUseCase> configUseCaseProvider2, inject.Provider<DebugSettings> settingsProvider2) {
        return new ProvideUseCaseFactory(configUseCaseProvider2, settingsProvider2);
    }

    /**
     * The parameter order is remote-config use case first, then DebugSettings; the constructor and
     * create() use the same order.
     */
    public static SnackbarManager provideInstance(GetRemoteConfigUseCase configUseCase, DebugSettings settings) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSnackbarManager(configUseCase, settings));
    }

    @Override
    public SnackbarManager get() {
        // The GetRemoteConfigUseCase provider runs before the DebugSettings provider because of
        // left-to-right argument evaluation, and a null module result throws NullPointerException.
        return provideInstance(this.configUseCaseProvider.get(), this.settingsProvider.get());
    }
}
