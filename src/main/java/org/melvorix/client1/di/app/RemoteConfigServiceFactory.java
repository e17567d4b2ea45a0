/*
 * Despite the name, supplies an ActionDialogManager, built by
 * AppModule.INSTANCE.provideActionDialogManager from a GetRemoteConfigUseCase. The use case is
 * resolved on each get() and the module is called again each time, so nothing is cached in this
 * factory.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dialogs.ActionDialogManager;

import javax.inject.Provider;

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;

public final class RemoteConfigServiceFactory implements Factory<ActionDialogManager> {
    public final Provider<GetRemoteConfigUseCase> useCaseProvider;

    public RemoteConfigServiceFactory(Provider<GetRemoteConfigUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static RemoteConfigServiceFactory create(Provider<GetRemoteConfigUseCase> useCaseProvider) {
        return new RemoteConfigServiceFactory(useCaseProvider);
    }

    public static ActionDialogManager provideService(GetRemoteConfigUseCase useCase) {
        // A null manager is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideActionDialogManager(useCase));
    }

    @Override
    public ActionDialogManager get() {
        return provideService(useCaseProvider.get());
    }
}
