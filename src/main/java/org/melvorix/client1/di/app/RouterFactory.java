/*
 * Supplies a Router from AppModuleProviders.INSTANCE.provideRouter, sharing one stateless factory
 * through SingletonHolder.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import router.Router;

public final class RouterFactory implements Factory<Router> {
  @Override
  public Router get() {
    return provideRouter();
  }

  public static RouterFactory create() {
    return SingletonHolder.getInstance();
  }

  public static Router provideRouter() {
    // Each call asks the module again, and a null Router throws a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideRouter());
  }

  public static final class SingletonHolder {
    public static final RouterFactory INSTANCE = new RouterFactory();

    private SingletonHolder() {
    }

    public static RouterFactory getInstance() {
      return INSTANCE;
    }
  }
}
