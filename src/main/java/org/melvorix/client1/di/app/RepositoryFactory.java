/*
 * Builds a ClientFactory by collecting fourteen dependencies from providers and passing them,
 * together with the held AppComponent, to the component's provideRepository method. Several inputs
 * have the types that sibling factories produce: ApiClient from ApiClientFactory, DataMapper from
 * DataMapperFactory (which itself needs an ApiClient) and ConnectivityExtension from
 * ConnectivityFactory. The factory stores only references and caches nothing. Each get() repeats
 * all fourteen lookups and the module call.
 */
package org.melvorix.client1.di.app;

import appconfig.ApplicationSettingsDataSource;
import appconfig.BalanceDependency;
import appconfig.GameDependency;
import requestparams.RequestParamsDataSource;

import cache.CacheDependency;

import client.ApiClient;
import client.ClientFactory;

import com.google.gson.Gson;
import com.melvorix.onexcore.utils.ext.ConnectivityExtension;
import com.melvorix.onexuser.data.profile.CountryHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.settings2.DebugSettings;

import inject.DependencyProvider;

import mapper.DataMapper;

import storage.ApiFactory;
import storage.StorageDependency;

import tracking.EventDependency;

public final class RepositoryFactory implements Factory<ClientFactory> {
  /**
   * This is the component on which provideRepository is called. It is not a provider, so the same
   * component is used for every ClientFactory built.
   */
  public final AppComponent appComponent;

  public final DependencyProvider<Gson> gsonProvider;

  /**
   * This provider and dataMapperProvider are queried separately. Unless the providers behind them
   * cache, the mapper passed in may wrap a different ApiClient from the one passed alongside it.
   */
  public final DependencyProvider<ApiClient> apiClientProvider;

  public final DependencyProvider<DataMapper> dataMapperProvider;

  public final DependencyProvider<EventDependency> eventDependencyProvider;

  public final DependencyProvider<DebugSettings> debugSettingsProvider;

  public final DependencyProvider<ConnectivityExtension> connectivityExtensionProvider;

  public final DependencyProvider<CacheDependency> cacheDependencyProvider;

  public final DependencyProvider<CountryHeaderInterceptor> countryHeaderInterceptorProvider;

  public final DependencyProvider<GameDependency> gameDependencyProvider;

  public final DependencyProvider<StorageDependency> storageDependencyProvider;

  public final DependencyProvider<ApiFactory> apiFactoryProvider;

  public final DependencyProvider<RequestParamsDataSource> requestParamsDataSourceProvider;

  /**
   * This is the appconfig BalanceDependency. UserManagerFactory takes a different
   * BalanceDependency from the datasource package, so a provider for one cannot be passed in for
   * the other.
   */
  public final DependencyProvider<BalanceDependency> balanceDependencyProvider;

  public final DependencyProvider<ApplicationSettingsDataSource> applicationSettingsDataSourceProvider;

  /**
   * The constructor only stores the references. No provider is called until get(), so construction
   * does nothing beyond assigning fields.
   */
  public RepositoryFactory(AppComponent appComponent, DependencyProvider<Gson> gsonProvider,
      DependencyProvider<ApiClient> apiClientProvider, DependencyProvider<DataMapper> dataMapperProvider,
      DependencyProvider<EventDependency> eventDependencyProvider,
      DependencyProvider<DebugSettings> debugSettingsProvider,
      DependencyProvider<ConnectivityExtension> connectivityExtensionProvider,
      DependencyProvider<CacheDependency> cacheDependencyProvider,
      DependencyProvider<CountryHeaderInterceptor> countryHeaderInterceptorProvider,
      DependencyProvider<GameDependency> gameDependencyProvider,
      DependencyProvider<StorageDependency> storageDependencyProvider,
      DependencyProvider<ApiFactory> apiFactoryProvider,
      DependencyProvider<RequestParamsDataSource> requestParamsDataSourceProvider,
      DependencyProvider<BalanceDependency> balanceDependencyProvider,
      DependencyProvider<ApplicationSettingsDataSource> applicationSettingsDataSourceProvider) {
    this.appComponent = appComponent;
    this.gsonProvider = gsonProvider;
    this.apiClientProvider = apiClientProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.eventDependencyProvider = eventDependencyProvider;
    this.debugSettingsProvider = debugSettingsProvider;
    this.connectivityExtensionProvider = connectivityExtensionProvider;
    this.cacheDependencyProvider = cacheDependencyProvider;
    this.countryHeaderInterceptorProvider = countryHeaderInterceptorProvider;
    this.gameDependencyProvider = gameDependencyProvider;
    this.storageDependencyProvider = storageDependencyProvider;
    this.apiFactoryProvider = apiFactoryProvider;
    this.requestParamsDataSourceProvider = requestParamsDataSourceProvider;
    this.balanceDependencyProvider = balanceDependencyProvider;
    this.applicationSettingsDataSourceProvider = applicationSettingsDataSourceProvider;
  }

  @Override
  public ClientFactory get() {
    // Arguments are evaluated left to right, from gsonProvider to
    // applicationSettingsDataSourceProvider. If any provider throws, the providers after it are
    // not called and no ClientFactory is created.
    return provideRepository(appComponent, gsonProvider.get(), apiClientProvider.get(), dataMapperProvider.get(), eventDependencyProvider.get(), debugSettingsProvider.get(), connectivityExtensionProvider.get(), cacheDependencyProvider.get(), countryHeaderInterceptorProvider.get(), gameDependencyProvider.get(), storageDependencyProvider.get(), apiFactoryProvider.get(), requestParamsDataSourceProvider.get(), balanceDependencyProvider.get(), applicationSettingsDataSourceProvider.get());
  }

  /**
   * This static construction path forwards all fifteen arguments to the constructor unchanged and
   * in the same order.
   */
  public static RepositoryFactory create(AppComponent appComponent, DependencyProvider<Gson> gsonProvider,
      DependencyProvider<ApiClient> apiClientProvider, DependencyProvider<DataMapper> dataMapperProvider,
      DependencyProvider<EventDependency> eventDependencyProvider,
      DependencyProvider<DebugSettings> debugSettingsProvider,
      DependencyProvider<ConnectivityExtension> connectivityExtensionProvider,
      DependencyProvider<CacheDependency> cacheDependencyProvider,
      DependencyProvider<CountryHeaderInterceptor> countryHeaderInterceptorProvider,
      DependencyProvider<GameDependency> gameDependencyProvider,
      DependencyProvider<StorageDependency> storageDependencyProvider,
      DependencyProvider<ApiFactory> apiFactoryProvider,
      DependencyProvider<RequestParamsDataSource> requestParamsDataSourceProvider,
      DependencyProvider<BalanceDependency> balanceDependencyProvider,
      DependencyProvider<ApplicationSettingsDataSource> applicationSettingsDataSourceProvider) {
    return new RepositoryFactory(appComponent, gsonProvider, apiClientProvider, dataMapperProvider, eventDependencyProvider, debugSettingsProvider, connectivityExtensionProvider, cacheDependencyProvider, countryHeaderInterceptorProvider, gameDependencyProvider, storageDependencyProvider, apiFactoryProvider, requestParamsDataSourceProvider, balanceDependencyProvider, applicationSettingsDataSourceProvider);
  }

  /**
   * Takes already-resolved values, so it can produce a ClientFactory from a given AppComponent
   * without any providers. A null return from the component throws a NullPointerException.
   */
  public static ClientFactory provideRepository(AppComponent instance, Gson gson,
      ApiClient apiClient, DataMapper dataMapper, EventDependency eventDependency,
      DebugSettings debugSettings, ConnectivityExtension connectivityExtension,
      CacheDependency cacheDependency, CountryHeaderInterceptor countryHeaderInterceptor,
      GameDependency gameDependency, StorageDependency storageDependency, ApiFactory apiFactory,
      RequestParamsDataSource requestParamsDataSource, BalanceDependency balanceDependency,
      ApplicationSettingsDataSource applicationSettingsDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(gson, apiClient, dataMapper, eventDependency, debugSettings, connectivityExtension, cacheDependency, countryHeaderInterceptor, gameDependency, storageDependency, apiFactory, requestParamsDataSource, balanceDependency, applicationSettingsDataSource));
  }
}
