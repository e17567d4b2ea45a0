/*
 * Supplies a ServiceGenerator from a Gson instance and a lazily resolved ClientFactory, passed to
 * provideServiceGenerator on the stored AppComponent. The Gson is resolved eagerly in get(). The
 * ClientFactory is wrapped in a dagger Lazy, so it is built only when the generator first asks for
 * it.
 */
package org.melvorix.client1.di.app;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import client.ClientFactory;
import network.ServiceGenerator;

public final class GsonServiceFactory implements Factory<ServiceGenerator> {
    public final AppComponent module;
    public final Provider<ClientFactory> configProvider;
    public final Provider<Gson> gsonProvider;

    public GsonServiceFactory(AppComponent module, Provider<ClientFactory> configProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.gsonProvider = gsonProvider;
    }

    public static GsonServiceFactory create(AppComponent module, Provider<ClientFactory> configProvider, Provider<Gson> gsonProvider) {
        return new GsonServiceFactory(module, configProvider, gsonProvider);
    }

    /**
     * The parameter named configProvider is a Lazy<ClientFactory>, not a Provider, so repeated
     * get() calls on it return one cached value.
     */
    public static ServiceGenerator provideService(AppComponent module, Lazy<ClientFactory> configProvider, Gson gson) {
        return Preconditions.checkNotNullFromProvides(module.provideServiceGenerator(configProvider, gson));
    }

    @Override
    public ServiceGenerator get() {
        // A new DoubleCheck wrapper is made on each get(), so the ClientFactory caching holds per
        // ServiceGenerator rather than across them.
        return provideService(module, DoubleCheck.lazy(configProvider), gsonProvider.get());
    }
}
