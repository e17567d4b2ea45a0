package org.melvorix.renbeno.core.data.repositories;

import dagger.internal.Factory;
import org.melvorix.renbeno.core.data.datasource.local.GameCacheLocalDataSource;
import zc.a_2;

public final class GameRepositoryFactory implements Factory<GameRepositoryImpl> {
    public final a_2<GameCacheLocalDataSource> localCacheProvider;

    /**
     * Despite its name, this field supplies StorageLocalDataSource, the same type
     * RenbeNoRepositoryFactory receives as localStorage.
     */
    public final a_2<org.melvorix.renbeno.core.data.datasource.local.StorageLocalDataSource> localQueryProvider;

    public GameRepositoryFactory(a_2<org.melvorix.renbeno.core.data.datasource.local.StorageLocalDataSource> localQuery, a_2<GameCacheLocalDataSource> localCache) {
        this.localQueryProvider = localQuery;
        this.localCacheProvider = localCache;
    }

    public static GameRepositoryFactory create(a_2<org.melvorix.renbeno.core.data.datasource.local.StorageLocalDataSource> localQuery, a_2<GameCacheLocalDataSource> localCache) {
        return new GameRepositoryFactory(localQuery, localCache);
    }

    public static GameRepositoryImpl newInstance(org.melvorix.renbeno.core.data.datasource.local.StorageLocalDataSource localQuery, GameCacheLocalDataSource localCache) {
        return new GameRepositoryImpl(localQuery, localCache);
    }

    @Override
    public GameRepositoryImpl get() {
        // The storage source comes first and the cache second, matching the GameRepositoryImpl
        // constructor. A new instance is made per call.
        return newInstance(this.localQueryProvider.get(), this.localCacheProvider.get());
    }
}
