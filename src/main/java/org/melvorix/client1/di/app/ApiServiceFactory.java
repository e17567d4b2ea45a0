/*
 * Supplies an ApiService built by AppModuleProviders.INSTANCE from a Gson and a plain String, and
 * fetches both from their providers on every get() call.
 */
package org.melvorix.client1.di.app;

import apiservice.ApiService;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.DependencyProvider;

public final class ApiServiceFactory implements Factory<ApiService> {
  public final DependencyProvider<Gson> gsonProvider;

  /**
   * This provider is bound only by the type String, so the value it delivers depends on which
   * String provider is passed to create. ContextStringFactory and PreferencesStringFactory both
   * produce that type.
   */
  public final DependencyProvider<String> stringProvider;

  public ApiServiceFactory(DependencyProvider<Gson> gsonProvider, DependencyProvider<String> stringProvider) {
    this.gsonProvider = gsonProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(gsonProvider.get(), stringProvider.get());
  }

  public static ApiServiceFactory create(DependencyProvider<Gson> gsonProvider,
      DependencyProvider<String> stringProvider) {
    return new ApiServiceFactory(gsonProvider, stringProvider);
  }

  public static ApiService provideApiService(Gson gson, String string) {
    return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideApiService(gson, string));
  }
}
