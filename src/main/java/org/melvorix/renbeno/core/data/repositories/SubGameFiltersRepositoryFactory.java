package org.melvorix.renbeno.core.data.repositories;

import dagger.internal.Factory;
import org.melvorix.renbeno.core.data.datasource.local.SubGameFiltersLocalDataSource;
import zc.a_2;

/**
 * This factory has a single dependency. get() returns a new SubGameFiltersRepositoryImpl each
 * time, wrapping whatever sourceProvider yields on that call.
 */
public final class SubGameFiltersRepositoryFactory implements Factory<SubGameFiltersRepositoryImpl> {
    public final a_2<SubGameFiltersLocalDataSource> sourceProvider;

    public SubGameFiltersRepositoryFactory(a_2<SubGameFiltersLocalDataSource> source) {
        this.sourceProvider = source;
    }

    public static SubGameFiltersRepositoryFactory create(a_2<SubGameFiltersLocalDataSource> source) {
        return new SubGameFiltersRepositoryFactory(source);
    }

    public static SubGameFiltersRepositoryImpl newInstance(SubGameFiltersLocalDataSource source) {
        return new SubGameFiltersRepositoryImpl(source);
    }

    @Override
    public SubGameFiltersRepositoryImpl get() {
        return newInstance(this.sourceProvider.get());
    }
}
