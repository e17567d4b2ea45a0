/*
 * Supplies a NetworkClient from AppModuleProviders.INSTANCE.provideNetwork. Because the factory
 * has no inputs and no state, one factory object is shared through SingletonHolder.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lastactions.NetworkClient;

public final class NetworkProviderFactory implements Factory<NetworkClient> {
  @Override
  public NetworkClient get() {
    return provideNetwork();
  }

  public static NetworkProviderFactory create() {
    return SingletonHolder.getInstance();
  }

  public static NetworkClient provideNetwork() {
    return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideNetwork());
  }

  /**
   * The JVM initializes this holder class on first access, so INSTANCE is created once without
   * explicit locking.
   */
  public static final class SingletonHolder {
    public static final NetworkProviderFactory INSTANCE = new NetworkProviderFactory();

    private SingletonHolder() {
    }

    public static NetworkProviderFactory getInstance() {
      return INSTANCE;
    }
  }
}
