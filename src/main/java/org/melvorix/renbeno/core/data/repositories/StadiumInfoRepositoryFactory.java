/*
 * Builds StadiumInfoRepositoryImpl for Dagger from three providers: a StadiumInfoRemoteDataSource,
 * an ApiService and CoroutineDispatchers. The constructor only keeps the providers. get() resolves
 * them in the order remote source, API, dispatchers and forwards them to the static newInstance,
 * which calls the repository constructor in that same order.
 */
package org.melvorix.renbeno.core.data.repositories;

import coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import network.ApiService;
import org.melvorix.renbeno.core.data.datasource.remote.StadiumInfoRemoteDataSource;
import javax.inject.Provider;

public final class StadiumInfoRepositoryFactory implements Factory<StadiumInfoRepositoryImpl> {
    /**
     * Here apiProvider supplies ApiService, whereas the field with the same name in
     * RenbeNoRepositoryFactory supplies ApiClient.
     */
    public final Provider<ApiService> apiProvider;
    /**
     * Supplies the first repository argument, remoteDataSource.
     */
    public final Provider<StadiumInfoRemoteDataSource> remoteDataSourceProvider;
    public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    public StadiumInfoRepositoryFactory(Provider<StadiumInfoRemoteDataSource> remoteDataSource, Provider<ApiService> api, Provider<CoroutineDispatchers> coroutineDispatchers) {
        this.remoteDataSourceProvider = remoteDataSource;
        this.apiProvider = api;
        this.coroutineDispatchersProvider = coroutineDispatchers;
    }

    public static StadiumInfoRepositoryFactory create(Provider<StadiumInfoRemoteDataSource> remoteDataSource, Provider<ApiService> api, Provider<CoroutineDispatchers> coroutineDispatchers) {
        return new StadiumInfoRepositoryFactory(remoteDataSource, api, coroutineDispatchers);
    }

    /**
     * Static so a caller that already has the three objects can skip the providers; a new
     * repository is returned on every call.
     */
    public static StadiumInfoRepositoryImpl newInstance(StadiumInfoRemoteDataSource remoteDataSource, ApiService api, CoroutineDispatchers coroutineDispatchers) {
        return new StadiumInfoRepositoryImpl(remoteDataSource, api, coroutineDispatchers);
    }

    @Override
    public StadiumInfoRepositoryImpl get() {
        return newInstance(this.remoteDataSourceProvider.get(), this.apiProvider.get(), this.coroutineDispatchersProvider.get());
    }
}
