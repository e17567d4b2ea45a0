package org.melvorix.renbeno.core.data.repositories;

import coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import org.melvorix.renbeno.core.data.datasource.remote.TransitionToLiveRemoteDataSource;
import zc.a_2;

/**
 * Builds TransitionToLiveRepositoryImpl from a remote source and dispatchers. The fields are
 * declared in reverse of constructor order, which has no effect because assignment is by name.
 */
public final class TransitionToLiveRepositoryFactory implements Factory<TransitionToLiveRepositoryImpl> {
    public final a_2<CoroutineDispatchers> coroutineDispatchersProvider;
    public final a_2<TransitionToLiveRemoteDataSource> remoteDataSourceProvider;

    public TransitionToLiveRepositoryFactory(a_2<TransitionToLiveRemoteDataSource> remoteDataSource, a_2<CoroutineDispatchers> coroutineDispatchers) {
        this.remoteDataSourceProvider = remoteDataSource;
        this.coroutineDispatchersProvider = coroutineDispatchers;
    }

    public static TransitionToLiveRepositoryFactory create(a_2<TransitionToLiveRemoteDataSource> remoteDataSource, a_2<CoroutineDispatchers> coroutineDispatchers) {
        return new TransitionToLiveRepositoryFactory(remoteDataSource, coroutineDispatchers);
    }

    public static TransitionToLiveRepositoryImpl newInstance(TransitionToLiveRemoteDataSource remoteDataSource, CoroutineDispatchers coroutineDispatchers) {
        return new TransitionToLiveRepositoryImpl(remoteDataSource, coroutineDispatchers);
    }

    @Override
    public TransitionToLiveRepositoryImpl get() {
        // Each call constructs a fresh repository, and the remote source's get() runs before the
        // dispatchers' get().
        return newInstance(this.remoteDataSourceProvider.get(), this.coroutineDispatchersProvider.get());
    }
}
