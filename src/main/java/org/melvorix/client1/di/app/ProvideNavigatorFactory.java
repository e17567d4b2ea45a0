/*
 * Builds a Navigator from an AppConfig through AppModuleProvides.INSTANCE.provideNavigator, which
 * takes the same input type as ProvideCoreApiFactory. The AppConfig is pulled from its provider on
 * each get().
 */
package org.melvorix.client1.di.app;

import settingsprefs.AppConfig;

import core.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNavigatorFactory implements Factory<Navigator> {
    public final inject.Provider<AppConfig> provider;

    public ProvideNavigatorFactory(inject.Provider<AppConfig> provider) {
        this.provider = provider;
    }

    public static ProvideNavigatorFactory create(inject.Provider<AppConfig> provider) {
        return new ProvideNavigatorFactory(provider);
    }

    public static Navigator provideInstance(AppConfig session) {
        // The parameter is named session but is an AppConfig; null from the module throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModuleProvides.INSTANCE.provideNavigator(session));
    }

    @Override
    public Navigator get() {
        return provideInstance(this.provider.get());
    }
}
