/*
 * Produces a Client through AppModuleProvides.INSTANCE.provideClient and passes the ClientFactory
 * only as a dagger Lazy. The ClientFactory is therefore built only if the module calls get() on
 * that Lazy.
 */
package org.melvorix.client1.di.app;

import client.Client;
import client.ClientFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dagger.Lazy;

public final class ProvideClientFactory implements Factory<Client> {
    public final inject.Provider<ClientFactory> provider;

    public ProvideClientFactory(inject.Provider<ClientFactory> provider) {
        this.provider = provider;
    }

    public static ProvideClientFactory create(inject.Provider<ClientFactory> provider) {
        return new ProvideClientFactory(provider);
    }

    public static Client provideInstance(Lazy<ClientFactory> clientFactory) {
        return Preconditions.checkNotNullFromProvides(AppModuleProvides.INSTANCE.provideClient(clientFactory));
    }

    @Override
    public Client get() {
        // DoubleCheck.lazy memoizes the first value the provider returns, but a new Lazy is made
        // on every get(). That memo lasts for one Client build, and any sharing across calls
        // depends on the provider passed in.
        return provideInstance(DoubleCheck.lazy(this.provider));
    }
}
