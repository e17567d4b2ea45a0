/*
 * Builds a preferences.ApiDependency from an Android Context through
 * AppModuleProviders.INSTANCE.provideApiDependency. This is the same type ProvideSessionFactory
 * takes as input, and it is not the config.ApiDependency that ProvideApiFactory uses.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import preferences.ApiDependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLocaleFactory implements Factory<ApiDependency> {
    public final inject.Provider<Context> provider;

    public ProvideLocaleFactory(inject.Provider<Context> provider) {
        this.provider = provider;
    }

    public static ProvideLocaleFactory create(inject.Provider<Context> provider) {
        return new ProvideLocaleFactory(provider);
    }

    public static ApiDependency provideInstance(Context context) {
        // A null result throws NullPointerException; the Context is fetched again on every get().
        return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideApiDependency(context));
    }

    @Override
    public ApiDependency get() {
        return provideInstance(this.provider.get());
    }
}
