/*
 * Supplies StorageService from AppModuleProvides.INSTANCE.provideStorageService(), which takes no
 * inputs, so a single lazily built factory answers every create() call.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import storage.StorageService;

public final class ProvideStorageFactory implements Factory<StorageService> {

    /**
     * The holder class is initialized, and INSTANCE built, only when instance() is first called,
     * and only once.
     */
    public static final class InstanceHolder {
        public static final ProvideStorageFactory INSTANCE = new ProvideStorageFactory();

        private InstanceHolder() {
        }

        public static ProvideStorageFactory instance() {
            return INSTANCE;
        }
    }

    public static ProvideStorageFactory create() {
        return InstanceHolder.instance();
    }

    public static StorageService provideInstance() {
        // A null return throws NullPointerException; each get() makes a new module call.
        return Preconditions.checkNotNullFromProvides(AppModuleProvides.INSTANCE.provideStorageService());
    }

    @Override
    public StorageService get() {
        return provideInstance();
    }
}
