/*
 * Supplies a ContextService made from the Android Context, delegating to
 * AppModuleProviders.INSTANCE rather than AppModule. Each get() resolves the Context and calls
 * provideContextService again, and nothing is cached here.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import service.ContextService;

public final class ContextServiceFactory implements Factory<ContextService> {
    public final Provider<Context> contextProvider;

    public ContextServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextServiceFactory create(Provider<Context> contextProvider) {
        return new ContextServiceFactory(contextProvider);
    }

    public static ContextService provideService(Context context) {
        // A null from provideContextService is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideContextService(context));
    }

    @Override
    public ContextService get() {
        return provideService(contextProvider.get());
    }
}
