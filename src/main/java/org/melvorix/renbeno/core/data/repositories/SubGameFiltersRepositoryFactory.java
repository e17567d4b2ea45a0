/*
 * Builds SubGameFiltersRepositoryImpl for Dagger from a single SubGameFiltersLocalDataSource
 * provider, which is read only when get() runs.
 */
package org.melvorix.renbeno.core.data.repositories;

import dagger.internal.Factory;
import org.melvorix.renbeno.core.data.datasource.local.SubGameFiltersLocalDataSource;
import javax.inject.Provider;

public final class SubGameFiltersRepositoryFactory implements Factory<SubGameFiltersRepositoryImpl> {
    public final Provider<SubGameFiltersLocalDataSource> sourceProvider;

    public SubGameFiltersRepositoryFactory(Provider<SubGameFiltersLocalDataSource> source) {
        this.sourceProvider = source;
    }

    public static SubGameFiltersRepositoryFactory create(Provider<SubGameFiltersLocalDataSource> source) {
        return new SubGameFiltersRepositoryFactory(source);
    }

    public static SubGameFiltersRepositoryImpl newInstance(SubGameFiltersLocalDataSource source) {
        return new SubGameFiltersRepositoryImpl(source);
    }

    /**
     * Calls sourceProvider.get() once per call and wraps the result in a new repository. A null
     * provider field throws NullPointerException here, not at construction.
     */
    @Override
    public SubGameFiltersRepositoryImpl get() {
        return newInstance(this.sourceProvider.get());
    }
}
