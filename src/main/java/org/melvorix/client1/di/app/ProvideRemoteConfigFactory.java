/*
 * Builds a RemoteConfigUseCase from a GetRemoteConfigUseCase, a FlagsRepository and a
 * SnackbarManager via AppModule.INSTANCE.provideRemoteConfig. The field names do not match the
 * types they carry, so follow the types when editing. Each get() resolves all three providers and
 * calls the module again.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flags.FlagsRepository;

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;

import snackbar.SnackbarManager;

import usecase.RemoteConfigUseCase;

public final class ProvideRemoteConfigFactory implements Factory<RemoteConfigUseCase> {
    /**
     * Despite the name, this provider supplies the SnackbarManager, the third argument to
     * provideRemoteConfig.
     */
    public final inject.Provider<SnackbarManager> flagsProvider;
    /**
     * Despite the name, this provider supplies the FlagsRepository, the second argument.
     */
    public final inject.Provider<FlagsRepository> paramsProvider;
    public final inject.Provider<GetRemoteConfigUseCase> remoteConfigProvider;

    /**
     * The parameter order (remote config, flags repository, snackbar) differs from the field
     * declaration order; create() must keep this order or the types will not line up.
     */
    public ProvideRemoteConfigFactory(inject.Provider<GetRemoteConfigUseCase> remoteConfigProvider2, inject.Provider<FlagsRepository> paramsProvider2, inject.Provider<SnackbarManager> flagsProvider2) {
        this.remoteConfigProvider = remoteConfigProvider2;
        this.paramsProvider = paramsProvider2;
        this.flagsProvider = flagsProvider2;
    }

    public static ProvideRemoteConfigFactory create(inject.Provider<GetRemoteConfigUseCase> remoteConfigProvider2, inject.Provider<FlagsRepository> paramsProvider2, inject.Provider<SnackbarManager> flagsProvider2) {
        return new ProvideRemoteConfigFactory(remoteConfigProvider2, paramsProvider2, flagsProvider2);
    }

    public static RemoteConfigUseCase provideInstance(GetRemoteConfigUseCase getRemoteConfigUseCase, FlagsRepository paramsRepository, SnackbarManager snackbarManager) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRemoteConfig(getRemoteConfigUseCase, paramsRepository, snackbarManager));
    }

    @Override
    public RemoteConfigUseCase get() {
        // Arguments are evaluated left to right, so GetRemoteConfigUseCase is resolved first, then
        // FlagsRepository, then SnackbarManager; a throw from an earlier provider means the later
        // ones are never asked.
        return provideInstance(this.remoteConfigProvider.get(), this.paramsProvider.get(), this.flagsProvider.get());
    }
}
