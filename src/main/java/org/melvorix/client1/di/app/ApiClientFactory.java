/*
 * Supplies an ApiClient by fetching a Gson and an AuthParams from providers and passing them to
 * the provideApiClient method of the AppComponent held by the factory. Most of the other factories
 * call a static module object, but this one calls a live AppComponent instance. That component
 * must exist before create is called.
 */
package org.melvorix.client1.di.app;

import apiparams.AuthParams;

import client.ApiClient;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.DependencyProvider;

public final class ApiClientFactory implements Factory<ApiClient> {
  public final AppComponent appComponent;

  public final DependencyProvider<Gson> gsonProvider;

  public final DependencyProvider<AuthParams> authParamsProvider;

  public ApiClientFactory(AppComponent appComponent, DependencyProvider<Gson> gsonProvider,
      DependencyProvider<AuthParams> authParamsProvider) {
    this.appComponent = appComponent;
    this.gsonProvider = gsonProvider;
    this.authParamsProvider = authParamsProvider;
  }

  @Override
  public ApiClient get() {
    return provideApiClient(appComponent, gsonProvider.get(), authParamsProvider.get());
  }

  public static ApiClientFactory create(AppComponent appComponent, DependencyProvider<Gson> gsonProvider,
      DependencyProvider<AuthParams> authParamsProvider) {
    return new ApiClientFactory(appComponent, gsonProvider, authParamsProvider);
  }

  public static ApiClient provideApiClient(AppComponent instance, Gson gson,
      AuthParams authParams) {
    // The module method runs on the supplied component instance, and a null return fails at once
    // with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApiClient(gson, authParams));
  }
}
