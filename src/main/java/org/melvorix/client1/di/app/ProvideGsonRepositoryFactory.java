/*
 * Builds a DataRepository by passing a GsonRepository and a Gson to
 * AppModuleProviders.INSTANCE.provideDataRepository. Both inputs stay behind providers until get()
 * runs, and each get() fetches both again and calls the module again, since nothing is stored.
 */
package org.melvorix.client1.di.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.DataRepository;

import json.GsonRepository;

public final class ProvideGsonRepositoryFactory implements Factory<DataRepository> {
    /**
     * Despite its name, this provider supplies a GsonRepository, which provideInstance receives as
     * configService.
     */
    public final inject.Provider<GsonRepository> configProvider;
    public final inject.Provider<Gson> gsonProvider;

    public ProvideGsonRepositoryFactory(inject.Provider<GsonRepository> configProvider2, inject.Provider<Gson> gsonProvider2) {
        this.configProvider = configProvider2;
        this.gsonProvider = gsonProvider2;
    }

    public static ProvideGsonRepositoryFactory create(inject.Provider<GsonRepository> configProvider2, inject.Provider<Gson> gsonProvider2) {
        return new ProvideGsonRepositoryFactory(configProvider2, gsonProvider2);
    }

    /**
     * Parameter order is repository first, then Gson; the constructor and create() use that same
     * order.
     */
    public static DataRepository provideInstance(GsonRepository configService, Gson gson) {
        return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideDataRepository(configService, gson));
    }

    @Override
    public DataRepository get() {
        // The GsonRepository provider is asked before the Gson provider because Java evaluates
        // arguments left to right.
        return provideInstance(this.configProvider.get(), this.gsonProvider.get());
    }
}
