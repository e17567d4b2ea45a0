package com.melvorix.onexcore.data.repositories;

import dagger.internal.Factory;

import config.RequestParamsDataSource;

import zc.a_2;

/**
 * Produces PromoCodeInfo, not a repository type; get() builds a fresh instance on every call
 * because nothing here caches the result.
 */
public final class ApiRepositoryFactory implements Factory<PromoCodeInfo> {
  public final a_2<RequestParamsDataSource> apiServiceProvider;

  public ApiRepositoryFactory(a_2<RequestParamsDataSource> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static ApiRepositoryFactory create(a_2<RequestParamsDataSource> apiServiceProvider) {
    return new ApiRepositoryFactory(apiServiceProvider);
  }

  public static PromoCodeInfo newInstance(RequestParamsDataSource apiService) {
    return new PromoCodeInfo(apiService);
  }

  @Override
  public PromoCodeInfo get() {
    return newInstance(apiServiceProvider.get());
  }
}
