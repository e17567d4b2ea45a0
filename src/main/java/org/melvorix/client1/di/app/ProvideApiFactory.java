/*
 * Builds a RequestParamsDataSource from an Android Context, Keys and a config.ApiDependency
 * through AppModule.INSTANCE.provideApi. The three inputs are held as providers and are resolved
 * only when get() runs, so constructing the factory builds none of them. Each get() resolves all
 * three again and calls the module again, because no result is stored here.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import config.ApiDependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import requestparams.RequestParamsDataSource;

import org.melvorix.client.one.secret.api.Keys;

public final class ProvideApiFactory implements Factory<RequestParamsDataSource> {
    public final inject.Provider<Context> contextProvider;
    public final inject.Provider<ApiDependency> dependencyProvider;
    public final inject.Provider<Keys> keysProvider;

    /**
     * The parameter order (context, keys, dependency) differs from the field declaration order;
     * create(), provideInstance and get() all use the same context-keys-dependency order.
     */
    public ProvideApiFactory(inject.Provider<Context> contextProvider2, inject.Provider<Keys> keysProvider2, inject.Provider<ApiDependency> dependencyProvider2) {
        this.contextProvider = contextProvider2;
        this.keysProvider = keysProvider2;
        this.dependencyProvider = dependencyProvider2;
    }

    public static ProvideApiFactory create(inject.Provider<Context> contextProvider2, inject.Provider<Keys> keysProvider2, inject.Provider<ApiDependency> dependencyProvider2) {
        return new ProvideApiFactory(contextProvider2, keysProvider2, dependencyProvider2);
    }

    public static RequestParamsDataSource provideInstance(Context context, Keys keys, ApiDependency dependency) {
        // A null from provideApi is turned into a NullPointerException here rather than being
        // passed on to consumers.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApi(context, keys, dependency));
    }

    @Override
    public RequestParamsDataSource get() {
        // Java evaluates arguments left to right, so the Context provider runs first, then Keys,
        // then ApiDependency; if an earlier provider throws, the later ones are never asked.
        return provideInstance(this.contextProvider.get(), this.keysProvider.get(), this.dependencyProvider.get());
    }
}
