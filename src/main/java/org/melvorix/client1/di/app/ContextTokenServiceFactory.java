/*
 * Supplies a TokenService built from the Android Context by
 * AppModuleProviders.INSTANCE.provideTokenService. Construction only stores the Context provider.
 * Each get() resolves it and calls the module method again, with no caching in this class.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import token.TokenService;

public final class ContextTokenServiceFactory implements Factory<TokenService> {
    public final Provider<Context> contextProvider;

    public ContextTokenServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextTokenServiceFactory create(Provider<Context> contextProvider) {
        return new ContextTokenServiceFactory(contextProvider);
    }

    public static TokenService provideService(Context context) {
        // A null from the module fails fast as a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideTokenService(context));
    }

    @Override
    public TokenService get() {
        return provideService(contextProvider.get());
    }
}
