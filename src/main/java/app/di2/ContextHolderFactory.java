/*
 * Builds a CacheDependencyHolder from a Context and a deferred CacheStore through CacheModule's
 * provideCacheDependency. The Context is resolved at once in get(). The CacheStore provider is
 * only wrapped, so the store is not requested until the holder reads it.
 */
package app.di2;

import lazyload.LazyInstance;
import cachedeps.CacheDependencyHolder;
import cachestore.CacheStore;
import android.content.Context;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import providers.InstanceProvider;

public final class ContextHolderFactory implements Factory<CacheDependencyHolder> {
    public final InstanceProvider<Context> contextProvider;
    /**
     * Kept as a provider rather than a value so that get() can wrap it lazily instead of creating
     * the store up front.
     */
    public final InstanceProvider<CacheStore> dependencyProvider;

    public ContextHolderFactory(InstanceProvider<Context> contextProvider, InstanceProvider<CacheStore> dependencyProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static ContextHolderFactory create(InstanceProvider<Context> contextProvider, InstanceProvider<CacheStore> dependencyProvider) {
        return new ContextHolderFactory(contextProvider, dependencyProvider);
    }

    public static CacheDependencyHolder provideInstance(Context context, LazyInstance<CacheStore> dependency) {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideCacheDependency(context, dependency));
    }

    @Override
    public CacheDependencyHolder get() {
        // DoubleCheck.lazy makes a new wrapper on each get() call; within one wrapper the store is
        // fetched once, on first read, and then reused. Separate holders therefore do not share
        // that cached value.
        return provideInstance(this.contextProvider.get(), DoubleCheck.lazy(this.dependencyProvider));
    }
}
