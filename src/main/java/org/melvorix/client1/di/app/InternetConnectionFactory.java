/*
 * Builds a ConnectionObserver by fetching a Context, a CoroutineDispatchers and an AuthService
 * from their providers and passing them to provideInternetConnection on the held AppComponent. The
 * providers are queried left to right on every get() call. If the Context provider throws, the
 * dispatcher and auth providers are never asked. The factory keeps no observer of its own, so each
 * call asks the component again.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import auth.AuthService;

import coroutines.CoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.DependencyProvider;

import org.melvorix.ui_common.utils.internet.ConnectionObserver;

public final class InternetConnectionFactory implements Factory<ConnectionObserver> {
  public final AppComponent appComponent;

  public final DependencyProvider<Context> contextProvider;

  public final DependencyProvider<CoroutineDispatchers> coroutineDispatchersProvider;

  public final DependencyProvider<AuthService> authServiceProvider;

  /**
   * All four references are stored without checks. A null AppComponent only shows up when get()
   * first calls provideInternetConnection.
   */
  public InternetConnectionFactory(AppComponent appComponent, DependencyProvider<Context> contextProvider,
      DependencyProvider<CoroutineDispatchers> coroutineDispatchersProvider,
      DependencyProvider<AuthService> authServiceProvider) {
    this.appComponent = appComponent;
    this.contextProvider = contextProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public ConnectionObserver get() {
    return provideInternetConnection(appComponent, contextProvider.get(), coroutineDispatchersProvider.get(), authServiceProvider.get());
  }

  public static InternetConnectionFactory create(AppComponent appComponent,
      DependencyProvider<Context> contextProvider,
      DependencyProvider<CoroutineDispatchers> coroutineDispatchersProvider,
      DependencyProvider<AuthService> authServiceProvider) {
    return new InternetConnectionFactory(appComponent, contextProvider, coroutineDispatchersProvider, authServiceProvider);
  }

  public static ConnectionObserver provideInternetConnection(AppComponent instance, Context context,
      CoroutineDispatchers coroutineDispatchers, AuthService authService) {
    // The observer is checked for null, which raises a NullPointerException, before get() hands it
    // out.
    return Preconditions.checkNotNullFromProvides(instance.provideInternetConnection(context, coroutineDispatchers, authService));
  }
}
