/*
 * Builds an AppCache, despite the class name, by passing a RepositoryInterface to
 * AppModuleProvides.INSTANCE.provideAppCache. The repository is resolved from its provider on
 * every get().
 */
package org.melvorix.client1.di.app;

import cache.AppCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import repository.RepositoryInterface;

public final class ProvideRepositoryFactory implements Factory<AppCache> {
    public final inject.Provider<RepositoryInterface> provider;

    public ProvideRepositoryFactory(inject.Provider<RepositoryInterface> provider) {
        this.provider = provider;
    }

    public static ProvideRepositoryFactory create(inject.Provider<RepositoryInterface> provider) {
        return new ProvideRepositoryFactory(provider);
    }

    public static AppCache provideInstance(RepositoryInterface repository) {
        // A null AppCache from the module throws NullPointerException; nothing is stored between
        // calls.
        return Preconditions.checkNotNullFromProvides(AppModuleProvides.INSTANCE.provideAppCache(repository));
    }

    @Override
    public AppCache get() {
        return provideInstance(this.provider.get());
    }
}
