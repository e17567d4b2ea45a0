/*
 * Builds SetUpNetworkCommand objects from three providers: the core service, a DeleteOrderUseCase2
 * and the coroutine dispatchers. Each call to get resolves every provider and passes the values
 * through newInstance, so each call returns a new command.
 */
package org.melvorix.app_start.impl.presentation.command.network;

import com.melvorix.onexcore.OneXCoreService;

import coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import inject.Provider;

import org.melvorix.app_start.impl.domain.usecase.DeleteOrderUseCase2;

public final class SetUpNetworkCommandFactory implements Factory<SetUpNetworkCommand> {
    public final Provider<CoroutineDispatchers> prefsProvider;
    public final Provider<OneXCoreService> onexcoreProvider;
    /**
     * Supplies the DeleteOrderUseCase2 that becomes the command's second constructor argument.
     */
    public final Provider<DeleteOrderUseCase2> networkUseCaseProvider;

    /**
     * Only stores the providers and does not resolve them, so nothing is built until get is
     * called.
     */
    public SetUpNetworkCommandFactory(Provider<OneXCoreService> onexcoreProvider, Provider<DeleteOrderUseCase2> networkUseCaseProvider, Provider<CoroutineDispatchers> prefsProvider) {
        this.onexcoreProvider = onexcoreProvider;
        this.networkUseCaseProvider = networkUseCaseProvider;
        this.prefsProvider = prefsProvider;
    }

    public static SetUpNetworkCommandFactory create(Provider<OneXCoreService> onexcoreProvider, Provider<DeleteOrderUseCase2> networkUseCaseProvider, Provider<CoroutineDispatchers> prefsProvider) {
        return new SetUpNetworkCommandFactory(onexcoreProvider, networkUseCaseProvider, prefsProvider);
    }

    public static SetUpNetworkCommand newInstance(OneXCoreService oneXCoreService, DeleteOrderUseCase2 deleteOrderUseCase2, CoroutineDispatchers coroutineDispatchers) {
        return new SetUpNetworkCommand(oneXCoreService, deleteOrderUseCase2, coroutineDispatchers);
    }

    @Override
    public SetUpNetworkCommand get() {
        // Each call resolves all three providers again. The command holds whatever instances they
        // return, which may be shared or new depending on their bindings.
        return newInstance(this.onexcoreProvider.get(), this.networkUseCaseProvider.get(), this.prefsProvider.get());
    }
}
