/*
 * Supplies CutCurrencyRepository instances for Dagger from a RequestParamsDataSource provider and
 * a ServiceGenerator provider. The providers stay unresolved until get(). get() resolves both in
 * that order and passes them through newInstance to the repository constructor.
 */
package com.melvorix.onexuser.domain.repositories;

import dagger.internal.Factory;

import requestparams.RequestParamsDataSource;

import network.ServiceGenerator;

import javax.inject.Provider;

public final class CutCurrencyRepositoryFactory implements Factory<CutCurrencyRepository> {
  public final Provider<RequestParamsDataSource> apiServiceProvider;

  /**
   * Supplies the ServiceGenerator given as the second constructor argument.
   */
  public final Provider<ServiceGenerator> currencyDataSourceProvider;

  public CutCurrencyRepositoryFactory(
      Provider<RequestParamsDataSource> apiServiceProvider,
      Provider<ServiceGenerator> currencyDataSourceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.currencyDataSourceProvider = currencyDataSourceProvider;
  }

  public static CutCurrencyRepositoryFactory create(
      Provider<RequestParamsDataSource> apiServiceProvider,
      Provider<ServiceGenerator> currencyDataSourceProvider) {
    return new CutCurrencyRepositoryFactory(apiServiceProvider, currencyDataSourceProvider);
  }

  public static CutCurrencyRepository newInstance(
      RequestParamsDataSource apiService, ServiceGenerator currencyDataSource) {
    return new CutCurrencyRepository(apiService, currencyDataSource);
  }

  @Override
  public CutCurrencyRepository get() {
    // Each call yields a new repository. A null provider throws a NullPointerException here rather
    // than at construction.
    return newInstance(apiServiceProvider.get(), currencyDataSourceProvider.get());
  }
}
