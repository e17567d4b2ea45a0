/*
 * Builds a CoreApi from an AppConfig via AppModuleProvides.INSTANCE.provideCoreApi. The AppConfig
 * comes from the provider given at construction and is fetched again on every get().
 */
package org.melvorix.client1.di.app;

import settingsprefs.AppConfig;

import core.CoreApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCoreApiFactory implements Factory<CoreApi> {
    public final inject.Provider<AppConfig> provider;

    public ProvideCoreApiFactory(inject.Provider<AppConfig> provider) {
        this.provider = provider;
    }

    public static ProvideCoreApiFactory create(inject.Provider<AppConfig> provider) {
        return new ProvideCoreApiFactory(provider);
    }

    public static CoreApi provideInstance(AppConfig session) {
        // The parameter is named session but is an AppConfig; a null return from provideCoreApi
        // throws NullPointerException instead of reaching consumers.
        return Preconditions.checkNotNullFromProvides(AppModuleProvides.INSTANCE.provideCoreApi(session));
    }

    @Override
    public CoreApi get() {
        return provideInstance(this.provider.get());
    }
}
