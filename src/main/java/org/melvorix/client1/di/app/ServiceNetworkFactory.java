/*
 * Supplies a NetworkService from AppModule.INSTANCE.provideNetworkService, which takes no inputs.
 * create() returns the single InstanceHolder instance, since the factory holds no state. Each
 * get() still calls the module anew.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import transport.NetworkService;

public final class ServiceNetworkFactory implements Factory<NetworkService> {
    public static ServiceNetworkFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NetworkService provideService() {
        // A null from the module fails fast with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkService());
    }

    @Override
    public NetworkService get() {
        return provideService();
    }

    public static final class InstanceHolder {
        public static final ServiceNetworkFactory INSTANCE = new ServiceNetworkFactory();

        private InstanceHolder() {
        }

        public static ServiceNetworkFactory getInstance() {
            return INSTANCE;
        }
    }
}
