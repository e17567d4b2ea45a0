/*
 * Wires the main RenbeNoRepositoryImpl for Dagger from local data sources (sport, cache, storage,
 * settings, favorites, filters, matches), a remote data source, network clients, coroutine
 * dispatchers and request parameters. Construction only stores the twelve providers, and nothing
 * is resolved until get(), which asks each provider once and passes the results to newInstance.
 * The constructor, create, newInstance and the RenbeNoRepositoryImpl constructor all share one
 * parameter order, so a change to that order must be made in all four together.
 */
package org.melvorix.renbeno.core.data.repositories;

import apiclient.ApiClient;
import coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import network.ApiService;
import network.RequestParams;
import javax.inject.Provider;

/**
 * Builds RenbeNoRepositoryImpl from twelve dependencies. Every get() call constructs a new
 * repository, and nothing is cached in this class.
 */
public final class RenbeNoRepositoryFactory implements Factory<RenbeNoRepositoryImpl> {
    /**
     * Supplies ApiClient, which reaches the repository as its sixth argument, api; the ApiService
     * passed as renbeNoApi comes from serviceProvider instead.
     */
    public final Provider<ApiClient> apiProvider;

    /**
     * The ApiService from this field reaches the repository as the renbeNoApi argument.
     */
    public final Provider<ApiService> serviceProvider;

    /**
     * Fields are declared in a different order from the constructor parameters, so the constructor
     * body, not field position, decides which provider feeds which argument; localSettings is the
     * fifth.
     */
    public final Provider<org.melvorix.renbeno.core.data.datasource.local.SettingsLocalDataSource> localSettingsProvider;

    public final Provider<org.melvorix.renbeno.core.data.datasource.local.FiltersLocalDataSource> localFiltersProvider;

    /**
     * Supplies CoroutineDispatchers as the ninth argument; SportRepositoryFactory reads the same
     * type from a field named configProvider.
     */
    public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    public final Provider<RequestParams> requestParamsProvider;

    public final Provider<org.melvorix.renbeno.core.data.datasource.local.CacheLocalDataSource> localCacheProvider;

    public final Provider<org.melvorix.renbeno.core.data.datasource.local.FavoritesLocalDataSource> localFavoritesProvider;

    public final Provider<org.melvorix.renbeno.core.data.datasource.local.MatchesLocalDataSource> localMatchesProvider;

    public final Provider<org.melvorix.renbeno.core.data.datasource.local.StorageLocalDataSource> localStorageProvider;

    /**
     * Despite the generic name, this provider supplies SportLocalDataSource and feeds the first
     * constructor argument, localDataSource.
     */
    public final Provider<org.melvorix.renbeno.core.data.datasource.local.SportLocalDataSource> localDataSourceProvider;

    public final Provider<org.melvorix.renbeno.core.data.datasource.remote.RenbeNoRemoteDataSource> remoteDataSourceProvider;

    /**
     * Only assigns fields and calls no provider, so building the factory never triggers creation
     * of any data source. A null provider is stored as is and fails with NullPointerException only
     * when get() dereferences it.
     */
    public RenbeNoRepositoryFactory(Provider<org.melvorix.renbeno.core.data.datasource.local.SportLocalDataSource> localDataSource, Provider<org.melvorix.renbeno.core.data.datasource.remote.RenbeNoRemoteDataSource> remoteDataSource, Provider<org.melvorix.renbeno.core.data.datasource.local.CacheLocalDataSource> localCache, Provider<org.melvorix.renbeno.core.data.datasource.local.StorageLocalDataSource> localStorage, Provider<org.melvorix.renbeno.core.data.datasource.local.SettingsLocalDataSource> localSettings, Provider<ApiClient> api, Provider<ApiService> renbeNoApi, Provider<org.melvorix.renbeno.core.data.datasource.local.FavoritesLocalDataSource> localFavorites, Provider<CoroutineDispatchers> coroutineDispatchers, Provider<org.melvorix.renbeno.core.data.datasource.local.FiltersLocalDataSource> localFilters, Provider<RequestParams> requestParams, Provider<org.melvorix.renbeno.core.data.datasource.local.MatchesLocalDataSource> localMatches) {
        this.localDataSourceProvider = localDataSource;
        this.remoteDataSourceProvider = remoteDataSource;
        this.localCacheProvider = localCache;
        this.localStorageProvider = localStorage;
        this.localSettingsProvider = localSettings;
        this.apiProvider = api;
        this.serviceProvider = renbeNoApi;
        this.localFavoritesProvider = localFavorites;
        this.coroutineDispatchersProvider = coroutineDispatchers;
        this.localFiltersProvider = localFilters;
        this.requestParamsProvider = requestParams;
        this.localMatchesProvider = localMatches;
    }

    /**
     * Static entry point with exactly the constructor's parameters; it adds nothing but a new
     * factory per call.
     */
    public static RenbeNoRepositoryFactory create(Provider<org.melvorix.renbeno.core.data.datasource.local.SportLocalDataSource> localDataSource, Provider<org.melvorix.renbeno.core.data.datasource.remote.RenbeNoRemoteDataSource> remoteDataSource, Provider<org.melvorix.renbeno.core.data.datasource.local.CacheLocalDataSource> localCache, Provider<org.melvorix.renbeno.core.data.datasource.local.StorageLocalDataSource> localStorage, Provider<org.melvorix.renbeno.core.data.datasource.local.SettingsLocalDataSource> localSettings, Provider<ApiClient> api, Provider<ApiService> renbeNoApi, Provider<org.melvorix.renbeno.core.data.datasource.local.FavoritesLocalDataSource> localFavorites, Provider<CoroutineDispatchers> coroutineDispatchers, Provider<org.melvorix.renbeno.core.data.datasource.local.FiltersLocalDataSource> localFilters, Provider<RequestParams> requestParams, Provider<org.melvorix.renbeno.core.data.datasource.local.MatchesLocalDataSource> localMatches) {
        return new RenbeNoRepositoryFactory(localDataSource, remoteDataSource, localCache, localStorage, localSettings, api, renbeNoApi, localFavorites, coroutineDispatchers, localFilters, requestParams, localMatches);
    }

    /**
     * Arguments go straight to the RenbeNoRepositoryImpl constructor in this order. All twelve
     * types differ, so a swapped pair fails to compile rather than wiring the wrong object.
     */
    public static RenbeNoRepositoryImpl newInstance(org.melvorix.renbeno.core.data.datasource.local.SportLocalDataSource localDataSource, org.melvorix.renbeno.core.data.datasource.remote.RenbeNoRemoteDataSource remoteDataSource, org.melvorix.renbeno.core.data.datasource.local.CacheLocalDataSource localCache, org.melvorix.renbeno.core.data.datasource.local.StorageLocalDataSource localStorage, org.melvorix.renbeno.core.data.datasource.local.SettingsLocalDataSource localSettings, ApiClient api, ApiService renbeNoApi, org.melvorix.renbeno.core.data.datasource.local.FavoritesLocalDataSource localFavorites, CoroutineDispatchers coroutineDispatchers, org.melvorix.renbeno.core.data.datasource.local.FiltersLocalDataSource localFilters, RequestParams requestParams, org.melvorix.renbeno.core.data.datasource.local.MatchesLocalDataSource localMatches) {
        return new RenbeNoRepositoryImpl(localDataSource, remoteDataSource, localCache, localStorage, localSettings, api, renbeNoApi, localFavorites, coroutineDispatchers, localFilters, requestParams, localMatches);
    }

    /**
     * Each call resolves all twelve providers left to right in constructor order, so a provider
     * that throws stops the rest from being queried and no repository is built. Whether
     * repositories share the same data source object depends on how each provider is scoped, not
     * on this method.
     */
    @Override
    public RenbeNoRepositoryImpl get() {
        return newInstance(this.localDataSourceProvider.get(), this.remoteDataSourceProvider.get(), this.localCacheProvider.get(), this.localStorageProvider.get(), this.localSettingsProvider.get(), this.apiProvider.get(), this.serviceProvider.get(), this.localFavoritesProvider.get(), this.coroutineDispatchersProvider.get(), this.localFiltersProvider.get(), this.requestParamsProvider.get(), this.localMatchesProvider.get());
    }
}
