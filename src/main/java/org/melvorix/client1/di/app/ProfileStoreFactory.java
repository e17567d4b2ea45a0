/*
 * Supplies a ProfileLocalDataSource from
 * AppModuleProviders.INSTANCE.provideProfileLocalDataSource, which takes no inputs. The factory is
 * stateless and shared through InstanceHolder, and every get() calls the module again.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import datasources.ProfileLocalDataSource;

public final class ProfileStoreFactory implements Factory<ProfileLocalDataSource> {
    public static ProfileStoreFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ProfileLocalDataSource provideStore() {
        // A null from the module fails with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideProfileLocalDataSource());
    }

    @Override
    public ProfileLocalDataSource get() {
        return provideStore();
    }

    /**
     * INSTANCE is created on first use of this holder class, relying on JVM class initialization
     * rather than locking.
     */
    public static final class InstanceHolder {
        public static final ProfileStoreFactory INSTANCE = new ProfileStoreFactory();

        private InstanceHolder() {
        }

        public static ProfileStoreFactory getInstance() {
            return INSTANCE;
        }
    }
}
