package com.melvorix.onexuser.domain.repositories;

import dagger.internal.Factory;

import config.RequestParamsDataSource;

import network.ServiceGenerator;

import auth.AuthService;

import coroutines.CoroutineDispatchers;

import zc.a_2;

/**
 * Four providers feed TokenAuthRepository in constructor order; the ServiceGenerator comes last,
 * after the CoroutineDispatchers.
 */
public final class TokenAuthRepositoryFactory implements Factory<TokenAuthRepository> {
  public final a_2<RequestParamsDataSource> apiServiceProvider;

  public final a_2<AuthService> authServiceProvider;

  public final a_2<CoroutineDispatchers> tokenStorageProvider;

  public final a_2<ServiceGenerator> currencyDataSourceProvider;

  public TokenAuthRepositoryFactory(
      a_2<RequestParamsDataSource> apiServiceProvider,
      a_2<AuthService> authServiceProvider,
      a_2<CoroutineDispatchers> tokenStorageProvider,
      a_2<ServiceGenerator> currencyDataSourceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.currencyDataSourceProvider = currencyDataSourceProvider;
  }

  public static TokenAuthRepositoryFactory create(
      a_2<RequestParamsDataSource> apiServiceProvider,
      a_2<AuthService> authServiceProvider,
      a_2<CoroutineDispatchers> tokenStorageProvider,
      a_2<ServiceGenerator> currencyDataSourceProvider) {
    return new TokenAuthRepositoryFactory(
        apiServiceProvider, authServiceProvider, tokenStorageProvider, currencyDataSourceProvider);
  }

  public static TokenAuthRepository newInstance(
      RequestParamsDataSource apiService,
      AuthService authService,
      CoroutineDispatchers tokenStorage,
      ServiceGenerator currencyDataSource) {
    // Every parameter type is distinct, so a misordered argument list fails to compile rather than
    // passing one dependency in place of another.
    return new TokenAuthRepository(
        apiService, authService, tokenStorage, currencyDataSource);
  }

  @Override
  public TokenAuthRepository get() {
    // Resolved left to right; a throwing provider stops the rest from being asked, and no
    // repository is returned.
    return newInstance(
        apiServiceProvider.get(),
        authServiceProvider.get(),
        tokenStorageProvider.get(),
        currencyDataSourceProvider.get());
  }
}
