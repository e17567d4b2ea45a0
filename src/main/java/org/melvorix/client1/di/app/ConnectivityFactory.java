/*
 * Supplies a ConnectivityExtension by calling provideConnectivity on the held AppComponent, using
 * a Context taken from its provider on each get() call.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import com.melvorix.onexcore.utils.ext.ConnectivityExtension;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.DependencyProvider;

public final class ConnectivityFactory implements Factory<ConnectivityExtension> {
  /**
   * This field holds the component itself rather than a provider, so the same component object
   * serves every call. A null component here would only fail, with a NullPointerException, when
   * get() calls provideConnectivity.
   */
  public final AppComponent appComponent;

  public final DependencyProvider<Context> contextProvider;

  public ConnectivityFactory(AppComponent appComponent, DependencyProvider<Context> contextProvider) {
    this.appComponent = appComponent;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityExtension get() {
    return provideConnectivity(appComponent, contextProvider.get());
  }

  public static ConnectivityFactory create(AppComponent appComponent,
      DependencyProvider<Context> contextProvider) {
    return new ConnectivityFactory(appComponent, contextProvider);
  }

  public static ConnectivityExtension provideConnectivity(AppComponent instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivity(context));
  }
}
