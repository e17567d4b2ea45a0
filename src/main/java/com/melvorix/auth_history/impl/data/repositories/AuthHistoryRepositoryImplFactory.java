/*
 * Builds AuthHistoryRepositoryImpl instances for a Dagger factory graph. Four providers are stored
 * at construction, and each get call pulls one value from every provider and hands them to
 * newInstance, which calls the repository constructor. The static create and newInstance let
 * calling code either keep the factory or build a repository directly from values it already has.
 */
package com.melvorix.auth_history.impl.data.repositories;

import historyapi.HistoryApi;

import com.melvorix.onexuser.domain.managers.TokenRefresher;

import dagger.internal.Factory;

import requestparams.RequestParamsDataSource;

import coroutines.CoroutineDispatchers;

import inject.Provider;

public final class AuthHistoryRepositoryImplFactory implements Factory<AuthHistoryRepositoryImpl> {
    public final Provider<TokenRefresher> tokenRefresherProvider;
    public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    public final Provider<HistoryApi> historyApiProvider;
    public final Provider<RequestParamsDataSource> requestParamsDataSourceProvider;

    /**
     * Parameters arrive in the repository constructor's order (history API, request params, token
     * refresher, dispatchers), not in the order the fields are declared, and create passes its
     * arguments through by position.
     */
    public AuthHistoryRepositoryImplFactory(Provider<HistoryApi> historyApiProvider, Provider<RequestParamsDataSource> requestParamsDataSourceProvider, Provider<TokenRefresher> tokenRefresherProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
        this.historyApiProvider = historyApiProvider;
        this.requestParamsDataSourceProvider = requestParamsDataSourceProvider;
        this.tokenRefresherProvider = tokenRefresherProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    }

    @Override
    public AuthHistoryRepositoryImpl get() {
        // Nothing is cached: each call asks every provider again and returns a new repository, so
        // whether the dependencies are shared is decided by the providers.
        return newInstance(this.historyApiProvider.get(), this.requestParamsDataSourceProvider.get(), this.tokenRefresherProvider.get(), this.coroutineDispatchersProvider.get());
    }

    public static AuthHistoryRepositoryImplFactory create(Provider<HistoryApi> provider, Provider<RequestParamsDataSource> provider2, Provider<TokenRefresher> provider3, Provider<CoroutineDispatchers> provider4) {
        return new AuthHistoryRepositoryImplFactory(provider, provider2, provider3, provider4);
    }

    public static AuthHistoryRepositoryImpl newInstance(HistoryApi historyApi, RequestParamsDataSource requestParamsDataSource, TokenRefresher tokenRefresher, CoroutineDispatchers coroutineDispatchers) {
        return new AuthHistoryRepositoryImpl(historyApi, requestParamsDataSource, tokenRefresher, coroutineDispatchers);
    }
}
