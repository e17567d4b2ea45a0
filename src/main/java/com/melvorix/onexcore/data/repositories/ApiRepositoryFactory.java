/*
 * Supplies PromoCodeInfo instances through Dagger's Factory contract: get() asks the stored
 * provider for a RequestParamsDataSource and hands it to newInstance, which calls the
 * PromoCodeInfo constructor.
 */
package com.melvorix.onexcore.data.repositories;

import dagger.internal.Factory;

import requestparams.RequestParamsDataSource;

import javax.inject.Provider;

public final class ApiRepositoryFactory implements Factory<PromoCodeInfo> {
  public final Provider<RequestParamsDataSource> apiServiceProvider;

  public ApiRepositoryFactory(Provider<RequestParamsDataSource> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static ApiRepositoryFactory create(Provider<RequestParamsDataSource> apiServiceProvider) {
    return new ApiRepositoryFactory(apiServiceProvider);
  }

  public static PromoCodeInfo newInstance(RequestParamsDataSource apiService) {
    return new PromoCodeInfo(apiService);
  }

  @Override
  public PromoCodeInfo get() {
    // Each call resolves the provider again and builds a new object, because nothing is cached
    // here.
    return newInstance(apiServiceProvider.get());
  }
}
