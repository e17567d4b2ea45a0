/*
 * Supplies ChangeLanguageRepositoryImpl instances for Dagger from four providers: a
 * LanguageDataSource, a RequestParamsDataSource, a TokenRefresher and a CoroutineDispatchers.
 * create and the constructor only store the providers. get() resolves all four in that order and
 * passes the results to newInstance, which forwards them to the repository constructor in the same
 * order. Each get() call builds a new repository.
 */
package com.melvorix.onexuser.data.changelanguage.repositories;

import com.melvorix.onexuser.domain.managers.TokenRefresher;

import dagger.internal.Factory;

import requestparams.RequestParamsDataSource;

import coroutines.CoroutineDispatchers;

import language.LanguageDataSource;

import javax.inject.Provider;

public final class ChangeLanguageRepositoryImplFactory
    implements Factory<ChangeLanguageRepositoryImpl> {
  public final Provider<LanguageDataSource> languageSourceProvider;

  public final Provider<RequestParamsDataSource> apiServiceProvider;

  public final Provider<TokenRefresher> tokenRefresherProvider;

  /**
   * Supplies the CoroutineDispatchers value passed as the fourth constructor argument.
   */
  public final Provider<CoroutineDispatchers> tokenStorageProvider;

  public ChangeLanguageRepositoryImplFactory(
      Provider<LanguageDataSource> languageSourceProvider,
      Provider<RequestParamsDataSource> apiServiceProvider,
      Provider<TokenRefresher> tokenRefresherProvider,
      Provider<CoroutineDispatchers> tokenStorageProvider) {
    this.languageSourceProvider = languageSourceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  public static ChangeLanguageRepositoryImplFactory create(
      Provider<LanguageDataSource> languageSourceProvider,
      Provider<RequestParamsDataSource> apiServiceProvider,
      Provider<TokenRefresher> tokenRefresherProvider,
      Provider<CoroutineDispatchers> tokenStorageProvider) {
    return new ChangeLanguageRepositoryImplFactory(
        languageSourceProvider, apiServiceProvider, tokenRefresherProvider, tokenStorageProvider);
  }

  /**
   * Static path that builds the repository from ready objects, with no providers involved.
   */
  public static ChangeLanguageRepositoryImpl newInstance(
      LanguageDataSource languageSource,
      RequestParamsDataSource apiService,
      TokenRefresher tokenRefresher,
      CoroutineDispatchers tokenStorage) {
    return new ChangeLanguageRepositoryImpl(
        languageSource, apiService, tokenRefresher, tokenStorage);
  }

  @Override
  public ChangeLanguageRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are resolved in declaration order.
    // Their positions must match the parameter list of newInstance.
    return newInstance(
        languageSourceProvider.get(),
        apiServiceProvider.get(),
        tokenRefresherProvider.get(),
        tokenStorageProvider.get());
  }
}
