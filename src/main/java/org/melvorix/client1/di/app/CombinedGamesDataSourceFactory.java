/*
 * Supplies a CombinedGamesDataSource by fetching an ApiDependency and a Gson from providers and
 * passing them to AppModuleProviders.INSTANCE.provideCombinedGamesDataSource. Nothing is cached in
 * the factory: each get() call queries both providers and invokes the module method again. Whether
 * callers share one data source therefore depends on the providers and on how the factory is used.
 */
package org.melvorix.client1.di.app;

import preferences.ApiDependency;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.DependencyProvider;

import org.melvorix.core.data.data_source.CombinedGamesDataSource;

public final class CombinedGamesDataSourceFactory implements Factory<CombinedGamesDataSource> {
  public final DependencyProvider<ApiDependency> apiDependencyProvider;

  public final DependencyProvider<Gson> gsonProvider;

  public CombinedGamesDataSourceFactory(DependencyProvider<ApiDependency> apiDependencyProvider,
      DependencyProvider<Gson> gsonProvider) {
    this.apiDependencyProvider = apiDependencyProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CombinedGamesDataSource get() {
    return provideCombinedGamesDataSource(apiDependencyProvider.get(), gsonProvider.get());
  }

  public static CombinedGamesDataSourceFactory create(
      DependencyProvider<ApiDependency> apiDependencyProvider, DependencyProvider<Gson> gsonProvider) {
    return new CombinedGamesDataSourceFactory(apiDependencyProvider, gsonProvider);
  }

  public static CombinedGamesDataSource provideCombinedGamesDataSource(ApiDependency apiDependency,
      Gson gson) {
    // A null result from the module method is rejected with a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideCombinedGamesDataSource(apiDependency, gson));
  }
}
