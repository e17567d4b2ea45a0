/*
 * Supplies a ServiceStore from AppModuleProviders.INSTANCE.provideServiceStore, which takes no
 * inputs, through a factory shared via InstanceHolder.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import stores.ServiceStore;

public final class ServiceStoreFactory implements Factory<ServiceStore> {
    public static ServiceStoreFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ServiceStore provideStore() {
        // A null store becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideServiceStore());
    }

    @Override
    public ServiceStore get() {
        return provideStore();
    }

    public static final class InstanceHolder {
        /**
         * Created the first time the holder class is used; JVM class initialization ensures it is
         * built once.
         */
        public static final ServiceStoreFactory INSTANCE = new ServiceStoreFactory();

        private InstanceHolder() {
        }

        public static ServiceStoreFactory getInstance() {
            return INSTANCE;
        }
    }
}
