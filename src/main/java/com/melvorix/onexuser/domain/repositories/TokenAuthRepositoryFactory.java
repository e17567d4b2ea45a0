/*
 * Supplies TokenAuthRepository instances for Dagger from four providers: a
 * RequestParamsDataSource, an AuthService, a CoroutineDispatchers and a ServiceGenerator. The
 * constructor and create store them without resolving anything. get() resolves all four on each
 * call, in that order, and newInstance forwards the results by position to the repository
 * constructor, yielding a new repository each time.
 */
package com.melvorix.onexuser.domain.repositories;

import dagger.internal.Factory;

import requestparams.RequestParamsDataSource;

import network.ServiceGenerator;

import auth.AuthService;

import coroutines.CoroutineDispatchers;

import javax.inject.Provider;

public final class TokenAuthRepositoryFactory implements Factory<TokenAuthRepository> {
  public final Provider<RequestParamsDataSource> apiServiceProvider;

  public final Provider<AuthService> authServiceProvider;

  /**
   * Supplies the CoroutineDispatchers value passed third.
   */
  public final Provider<CoroutineDispatchers> tokenStorageProvider;

  /**
   * Supplies the ServiceGenerator passed fourth and last.
   */
  public final Provider<ServiceGenerator> currencyDataSourceProvider;

  public TokenAuthRepositoryFactory(
      Provider<RequestParamsDataSource> apiServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<CoroutineDispatchers> tokenStorageProvider,
      Provider<ServiceGenerator> currencyDataSourceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.currencyDataSourceProvider = currencyDataSourceProvider;
  }

  public static TokenAuthRepositoryFactory create(
      Provider<RequestParamsDataSource> apiServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<CoroutineDispatchers> tokenStorageProvider,
      Provider<ServiceGenerator> currencyDataSourceProvider) {
    return new TokenAuthRepositoryFactory(
        apiServiceProvider, authServiceProvider, tokenStorageProvider, currencyDataSourceProvider);
  }

  /**
   * Static path for callers that hold ready objects. Its parameter order must stay in step with
   * the constructor call below and with get().
   */
  public static TokenAuthRepository newInstance(
      RequestParamsDataSource apiService,
      AuthService authService,
      CoroutineDispatchers tokenStorage,
      ServiceGenerator currencyDataSource) {
    return new TokenAuthRepository(
        apiService, authService, tokenStorage, currencyDataSource);
  }

  @Override
  public TokenAuthRepository get() {
    // Java evaluates these arguments left to right, so the providers resolve in the same order as
    // the parameters.
    return newInstance(
        apiServiceProvider.get(),
        authServiceProvider.get(),
        tokenStorageProvider.get(),
        currencyDataSourceProvider.get());
  }
}
