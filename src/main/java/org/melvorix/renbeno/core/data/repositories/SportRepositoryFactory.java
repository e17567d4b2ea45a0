/*
 * Builds SportRepositoryImpl for Dagger from a SportLocalDataSource provider and a
 * CoroutineDispatchers provider. It resolves both only when get() is called and passes them, data
 * source first, to newInstance.
 */
package org.melvorix.renbeno.core.data.repositories;

import coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SportRepositoryFactory implements Factory<SportRepositoryImpl> {
    /**
     * Despite its name, this provider supplies CoroutineDispatchers, which newInstance passes as
     * the repository's second argument, config.
     */
    public final Provider<CoroutineDispatchers> configProvider;

    public final Provider<org.melvorix.renbeno.core.data.datasource.local.SportLocalDataSource> localDataSourceProvider;

    public SportRepositoryFactory(Provider<org.melvorix.renbeno.core.data.datasource.local.SportLocalDataSource> localDataSource, Provider<CoroutineDispatchers> config) {
        this.localDataSourceProvider = localDataSource;
        this.configProvider = config;
    }

    public static SportRepositoryFactory create(Provider<org.melvorix.renbeno.core.data.datasource.local.SportLocalDataSource> localDataSource, Provider<CoroutineDispatchers> config) {
        return new SportRepositoryFactory(localDataSource, config);
    }

    public static SportRepositoryImpl newInstance(org.melvorix.renbeno.core.data.datasource.local.SportLocalDataSource localDataSource, CoroutineDispatchers config) {
        return new SportRepositoryImpl(localDataSource, config);
    }

    /**
     * Queries localDataSourceProvider before configProvider, and each call yields a new
     * SportRepositoryImpl.
     */
    @Override
    public SportRepositoryImpl get() {
        return newInstance(this.localDataSourceProvider.get(), this.configProvider.get());
    }
}
