/*
 * Builds a CacheStore from a CacheDependency through CacheModule's provideCacheStore. get()
 * fetches the dependency from the stored provider each time and delegates to provideInstance. That
 * method rejects a null result.
 */
package app.di2;

import cachedeps.CacheDependency;
import cachestore.CacheStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import providers.InstanceProvider;

public final class RepositoryFactory implements Factory<CacheStore> {
    public final InstanceProvider<CacheDependency> provider;

    public RepositoryFactory(InstanceProvider<CacheDependency> provider) {
        this.provider = provider;
    }

    public static RepositoryFactory create(InstanceProvider<CacheDependency> provider) {
        return new RepositoryFactory(provider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if provideCacheStore returns null.
     */
    public static CacheStore provideInstance(CacheDependency dependency) {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideCacheStore(dependency));
    }

    @Override
    public CacheStore get() {
        return provideInstance(this.provider.get());
    }
}
