package org.melvorix.renbeno.core.data.repositories;

import coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import network.ApiService;
import org.melvorix.renbeno.core.data.datasource.remote.StadiumInfoRemoteDataSource;
import zc.a_2;

public final class StadiumInfoRepositoryFactory implements Factory<StadiumInfoRepositoryImpl> {
    /**
     * Here apiProvider supplies ApiService, whereas the field with the same name in
     * RenbeNoRepositoryFactory supplies ApiClient.
     */
    public final a_2<ApiService> apiProvider;
    public final a_2<StadiumInfoRemoteDataSource> remoteDataSourceProvider;
    public final a_2<CoroutineDispatchers> coroutineDispatchersProvider;

    /**
     * The constructor takes the remote source first even though apiProvider is declared first.
     * create, newInstance and get all keep the order remote source, api, dispatchers.
     */
    public StadiumInfoRepositoryFactory(a_2<StadiumInfoRemoteDataSource> remoteDataSource, a_2<ApiService> api, a_2<CoroutineDispatchers> coroutineDispatchers) {
        this.remoteDataSourceProvider = remoteDataSource;
        this.apiProvider = api;
        this.coroutineDispatchersProvider = coroutineDispatchers;
    }

    public static StadiumInfoRepositoryFactory create(a_2<StadiumInfoRemoteDataSource> remoteDataSource, a_2<ApiService> api, a_2<CoroutineDispatchers> coroutineDispatchers) {
        return new StadiumInfoRepositoryFactory(remoteDataSource, api, coroutineDispatchers);
    }

    public static StadiumInfoRepositoryImpl newInstance(StadiumInfoRemoteDataSource remoteDataSource, ApiService api, CoroutineDispatchers coroutineDispatchers) {
        return new StadiumInfoRepositoryImpl(remoteDataSource, api, coroutineDispatchers);
    }

    @Override
    public StadiumInfoRepositoryImpl get() {
        return newInstance(this.remoteDataSourceProvider.get(), this.apiProvider.get(), this.coroutineDispatchersProvider.get());
    }
}
