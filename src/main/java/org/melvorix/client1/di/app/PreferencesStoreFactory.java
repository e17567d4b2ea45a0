/*
 * Supplies a PreferencesStore from AppModuleProviders.INSTANCE.providePreferencesStore, which
 * takes no inputs. The factory itself is one shared instance, but each get() calls the module
 * method again. Whether the store is shared therefore depends on the module or an enclosing scope.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import preferences.PreferencesStore;

public final class PreferencesStoreFactory implements Factory<PreferencesStore> {
    public static PreferencesStoreFactory create() {
        return InstanceHolder.getInstance();
    }

    public static PreferencesStore provideStore() {
        // Rejects a null result with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.providePreferencesStore());
    }

    @Override
    public PreferencesStore get() {
        return provideStore();
    }

    public static final class InstanceHolder {
        public static final PreferencesStoreFactory INSTANCE = new PreferencesStoreFactory();

        private InstanceHolder() {
        }

        public static PreferencesStoreFactory getInstance() {
            return INSTANCE;
        }
    }
}
