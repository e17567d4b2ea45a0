/*
 * Builds a ConfigRepository by resolving a ServiceGenerator and a Client and passing both to
 * provideConfigRepository on the stored AppComponent. Resolution is deferred to get(), which
 * repeats it on every call without caching in the factory.
 */
package org.melvorix.client1.di.app;

import config.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import client.Client;
import network.ServiceGenerator;

public final class ConfigRepositoryFactory implements Factory<ConfigRepository> {
    public final AppComponent module;
    /**
     * settingsProvider supplies the ServiceGenerator used as the settings argument. The Client
     * here is client.Client from the client package, a different type from the network.Client that
     * CacheFactory produces.
     */
    public final Provider<ServiceGenerator> settingsProvider;
    public final Provider<Client> clientProvider;

    public ConfigRepositoryFactory(AppComponent module, Provider<ServiceGenerator> settingsProvider, Provider<Client> clientProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.clientProvider = clientProvider;
    }

    public static ConfigRepositoryFactory create(AppComponent module, Provider<ServiceGenerator> settingsProvider, Provider<Client> clientProvider) {
        return new ConfigRepositoryFactory(module, settingsProvider, clientProvider);
    }

    public static ConfigRepository provideRepository(AppComponent module, ServiceGenerator settings, Client client) {
        // Throws a NullPointerException if the module hands back null.
        return Preconditions.checkNotNullFromProvides(module.provideConfigRepository(settings, client));
    }

    @Override
    public ConfigRepository get() {
        return provideRepository(module, settingsProvider.get(), clientProvider.get());
    }
}
