/*
 * Supplies a NetworkStore from AppModuleProvides.INSTANCE.provideNetworkStore, which takes no
 * inputs. create() returns the shared InstanceHolder instance, since the factory has no state to
 * keep apart.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import store.NetworkStore;

public final class NetworkStoreFactory implements Factory<NetworkStore> {
    public static NetworkStoreFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NetworkStore provideStore() {
        // A null store fails here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModuleProvides.INSTANCE.provideNetworkStore());
    }

    @Override
    public NetworkStore get() {
        return provideStore();
    }

    public static final class InstanceHolder {
        public static final NetworkStoreFactory INSTANCE = new NetworkStoreFactory();

        private InstanceHolder() {
        }

        public static NetworkStoreFactory getInstance() {
            return INSTANCE;
        }
    }
}
