/*
 * Turns a Context into an AuthParams through AppModuleProviders.INSTANCE.provideContextProvider,
 * fetching the Context again on each get(). AuthParams is also the type ApiClientFactory takes as
 * an input.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import apiparams.AuthParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.DependencyProvider;

public final class ContextProviderFactory implements Factory<AuthParams> {
  public final DependencyProvider<Context> contextProvider;

  public ContextProviderFactory(DependencyProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthParams get() {
    return provideContextProvider(contextProvider.get());
  }

  public static ContextProviderFactory create(DependencyProvider<Context> contextProvider) {
    return new ContextProviderFactory(contextProvider);
  }

  public static AuthParams provideContextProvider(Context context) {
    // If the module returns null AuthParams, a NullPointerException is thrown here, before the
    // value can be injected anywhere.
    return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideContextProvider(context));
  }
}
