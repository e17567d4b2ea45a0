/*
 * Builds an AppConfig from a preferences.ApiDependency through
 * AppModuleProviders.INSTANCE.provideAppConfig. It consumes the type ProvideLocaleFactory produces
 * and yields the type ProvideCoreApiFactory and ProvideNavigatorFactory take as input.
 */
package org.melvorix.client1.di.app;

import preferences.ApiDependency;
import settingsprefs.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSessionFactory implements Factory<AppConfig> {
    public final inject.Provider<ApiDependency> provider;

    public ProvideSessionFactory(inject.Provider<ApiDependency> provider) {
        this.provider = provider;
    }

    public static ProvideSessionFactory create(inject.Provider<ApiDependency> provider) {
        return new ProvideSessionFactory(provider);
    }

    public static AppConfig provideInstance(ApiDependency dependency) {
        // A null AppConfig throws NullPointerException; the dependency is fetched again on every
        // get().
        return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideAppConfig(dependency));
    }

    @Override
    public AppConfig get() {
        return provideInstance(this.provider.get());
    }
}
