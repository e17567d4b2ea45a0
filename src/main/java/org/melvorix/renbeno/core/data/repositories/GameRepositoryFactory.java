/*
 * Creates GameRepositoryImpl objects for Dagger from two providers, one for StorageLocalDataSource
 * and one for GameCacheLocalDataSource. The providers are stored at construction and only
 * consulted when get() runs, which then hands both values to the static newInstance.
 */
package org.melvorix.renbeno.core.data.repositories;

import dagger.internal.Factory;
import org.melvorix.renbeno.core.data.datasource.local.GameCacheLocalDataSource;
import javax.inject.Provider;

public final class GameRepositoryFactory implements Factory<GameRepositoryImpl> {
    /**
     * Read once per get(), after localQueryProvider, and passed as the second constructor
     * argument.
     */
    public final Provider<GameCacheLocalDataSource> localCacheProvider;

    /**
     * Despite its name, this field supplies StorageLocalDataSource, the same type
     * RenbeNoRepositoryFactory receives as localStorage.
     */
    public final Provider<org.melvorix.renbeno.core.data.datasource.local.StorageLocalDataSource> localQueryProvider;

    public GameRepositoryFactory(Provider<org.melvorix.renbeno.core.data.datasource.local.StorageLocalDataSource> localQuery, Provider<GameCacheLocalDataSource> localCache) {
        this.localQueryProvider = localQuery;
        this.localCacheProvider = localCache;
    }

    public static GameRepositoryFactory create(Provider<org.melvorix.renbeno.core.data.datasource.local.StorageLocalDataSource> localQuery, Provider<GameCacheLocalDataSource> localCache) {
        return new GameRepositoryFactory(localQuery, localCache);
    }

    /**
     * Static so callers holding ready instances can build the repository without providers;
     * argument order matches the GameRepositoryImpl constructor.
     */
    public static GameRepositoryImpl newInstance(org.melvorix.renbeno.core.data.datasource.local.StorageLocalDataSource localQuery, GameCacheLocalDataSource localCache) {
        return new GameRepositoryImpl(localQuery, localCache);
    }

    @Override
    public GameRepositoryImpl get() {
        return newInstance(this.localQueryProvider.get(), this.localCacheProvider.get());
    }
}
