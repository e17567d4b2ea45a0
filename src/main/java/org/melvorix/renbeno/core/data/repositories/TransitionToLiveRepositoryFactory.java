/*
 * Builds TransitionToLiveRepositoryImpl for Dagger from a TransitionToLiveRemoteDataSource
 * provider and a CoroutineDispatchers provider. The factory holds only the providers. get()
 * resolves the remote source first, then the dispatchers, and passes them in that order through
 * newInstance to the repository constructor.
 */
package org.melvorix.renbeno.core.data.repositories;

import coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import org.melvorix.renbeno.core.data.datasource.remote.TransitionToLiveRemoteDataSource;
import javax.inject.Provider;

public final class TransitionToLiveRepositoryFactory implements Factory<TransitionToLiveRepositoryImpl> {
    /**
     * Declared above remoteDataSourceProvider, but the constructor takes it second and get() reads
     * it second; declaration order has no effect.
     */
    public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    public final Provider<TransitionToLiveRemoteDataSource> remoteDataSourceProvider;

    public TransitionToLiveRepositoryFactory(Provider<TransitionToLiveRemoteDataSource> remoteDataSource, Provider<CoroutineDispatchers> coroutineDispatchers) {
        this.remoteDataSourceProvider = remoteDataSource;
        this.coroutineDispatchersProvider = coroutineDispatchers;
    }

    public static TransitionToLiveRepositoryFactory create(Provider<TransitionToLiveRemoteDataSource> remoteDataSource, Provider<CoroutineDispatchers> coroutineDispatchers) {
        return new TransitionToLiveRepositoryFactory(remoteDataSource, coroutineDispatchers);
    }

    /**
     * Takes the same argument order as the repository constructor.
     */
    public static TransitionToLiveRepositoryImpl newInstance(TransitionToLiveRemoteDataSource remoteDataSource, CoroutineDispatchers coroutineDispatchers) {
        return new TransitionToLiveRepositoryImpl(remoteDataSource, coroutineDispatchers);
    }

    @Override
    public TransitionToLiveRepositoryImpl get() {
        return newInstance(this.remoteDataSourceProvider.get(), this.coroutineDispatchersProvider.get());
    }
}
