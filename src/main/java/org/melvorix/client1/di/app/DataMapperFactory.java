/*
 * Supplies a DataMapper by passing an ApiClient, the type ApiClientFactory produces, to
 * provideDataMapper on the held AppComponent. The ApiClient is fetched from its provider on every
 * get() call. If that provider does not cache, a mapper built later may receive a different
 * client.
 */
package org.melvorix.client1.di.app;

import client.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.DependencyProvider;

import mapper.DataMapper;

public final class DataMapperFactory implements Factory<DataMapper> {
  public final AppComponent appComponent;

  public final DependencyProvider<ApiClient> apiClientProvider;

  public DataMapperFactory(AppComponent appComponent, DependencyProvider<ApiClient> apiClientProvider) {
    this.appComponent = appComponent;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public DataMapper get() {
    return provideDataMapper(appComponent, apiClientProvider.get());
  }

  public static DataMapperFactory create(AppComponent appComponent,
      DependencyProvider<ApiClient> apiClientProvider) {
    return new DataMapperFactory(appComponent, apiClientProvider);
  }

  public static DataMapper provideDataMapper(AppComponent instance, ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataMapper(apiClient));
  }
}
