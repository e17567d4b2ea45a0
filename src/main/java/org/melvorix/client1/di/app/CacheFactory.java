/*
 * Supplies a network.Client by passing a DataMapper to provideClient on a stored AppComponent
 * instance, not on a module singleton. Each get() resolves the DataMapper again and calls
 * provideClient again, and the factory keeps no result.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mapper.DataMapper;

import network.Client;

public final class CacheFactory implements Factory<Client> {
    public final AppComponent module;
    public final Provider<DataMapper> dependencyProvider;

    public CacheFactory(AppComponent module, Provider<DataMapper> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static CacheFactory create(AppComponent module, Provider<DataMapper> dependencyProvider) {
        return new CacheFactory(module, dependencyProvider);
    }

    public static Client provideCache(AppComponent module, DataMapper dependency) {
        // A null from provideClient becomes a NullPointerException here instead of a null in the
        // graph.
        return Preconditions.checkNotNullFromProvides(module.provideClient(dependency));
    }

    @Override
    public Client get() {
        return provideCache(module, dependencyProvider.get());
    }
}
