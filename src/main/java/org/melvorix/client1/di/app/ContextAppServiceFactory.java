/*
 * Supplies a BalanceDependency built from the Android Context by
 * AppModule.INSTANCE.provideBalanceDependency. get() resolves the Context and calls the module on
 * every invocation, and nothing is cached.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import datasource.BalanceDependency;

import javax.inject.Provider;

public final class ContextAppServiceFactory implements Factory<BalanceDependency> {
    public final Provider<Context> contextProvider;

    public ContextAppServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextAppServiceFactory create(Provider<Context> contextProvider) {
        return new ContextAppServiceFactory(contextProvider);
    }

    public static BalanceDependency provideService(Context context) {
        // checkNotNullFromProvides turns a null result into a NullPointerException, so the graph
        // never holds null here.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBalanceDependency(context));
    }

    @Override
    public BalanceDependency get() {
        return provideService(contextProvider.get());
    }
}
