/*
 * Builds a TokenService from AuthParams through AppModule.INSTANCE.provideTokenService. The
 * AuthParams stay behind a provider until get() runs and are fetched again on every call.
 */
package org.melvorix.client1.di.app;

import apiparams.AuthParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import prefs.TokenService;

public final class ProvideTokenFactory implements Factory<TokenService> {
    public final inject.Provider<AuthParams> provider;

    public ProvideTokenFactory(inject.Provider<AuthParams> provider) {
        this.provider = provider;
    }

    public static ProvideTokenFactory create(inject.Provider<AuthParams> provider) {
        return new ProvideTokenFactory(provider);
    }

    public static TokenService provideInstance(AuthParams params) {
        // If the module returns null, this throws NullPointerException, so consumers never receive
        // null.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTokenService(params));
    }

    @Override
    public TokenService get() {
        return provideInstance(this.provider.get());
    }
}
