/*
 * Supplies AppSettings from AppModule.INSTANCE.provideAppSettings, which takes no inputs. The
 * factory is stateless, so create() always returns the one instance held by InstanceHolder, and
 * get() calls the module each time.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import settings.AppSettings;

public final class SettingsProviderFactory implements Factory<AppSettings> {
    public static SettingsProviderFactory create() {
        return InstanceHolder.getInstance();
    }

    public static AppSettings provideSettings() {
        // A null AppSettings fails with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppSettings());
    }

    @Override
    public AppSettings get() {
        return provideSettings();
    }

    public static final class InstanceHolder {
        public static final SettingsProviderFactory INSTANCE = new SettingsProviderFactory();

        private InstanceHolder() {
        }

        public static SettingsProviderFactory getInstance() {
            return INSTANCE;
        }
    }
}
