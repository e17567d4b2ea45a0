/*
 * Supplies a ZipStateHolder from AppModuleProviders.INSTANCE.provideZipStateHolder, which takes no
 * inputs. The factory holds no fields, so create() hands out the single instance from
 * InstanceHolder.
 */
package org.melvorix.client1.di.app;

import betting.ZipStateHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisclaimerStoreFactory implements Factory<ZipStateHolder> {
    public static DisclaimerStoreFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ZipStateHolder provideStore() {
        // A null holder from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideZipStateHolder());
    }

    @Override
    public ZipStateHolder get() {
        return provideStore();
    }

    /**
     * INSTANCE is built when this nested class is first used, which gives lazy creation without
     * locks.
     */
    public static final class InstanceHolder {
        public static final DisclaimerStoreFactory INSTANCE = new DisclaimerStoreFactory();

        private InstanceHolder() {
        }

        public static DisclaimerStoreFactory getInstance() {
            return INSTANCE;
        }
    }
}
