/*
 * Supplies a BetZipSelection from AppModuleProviders.INSTANCE.provideDomain, which takes no
 * inputs.
 */
package org.melvorix.client1.di.app;

import betting.BetZipSelection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainProviderFactory implements Factory<BetZipSelection> {
  @Override
  public BetZipSelection get() {
    return provideDomain();
  }

  /**
   * Returns the shared stateless factory held in SingletonHolder instead of allocating a new one.
   * The BetZipSelection itself is still requested from the module on every get().
   */
  public static DomainProviderFactory create() {
    return SingletonHolder.getInstance();
  }

  public static BetZipSelection provideDomain() {
    return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideDomain());
  }

  public static final class SingletonHolder {
    public static final DomainProviderFactory INSTANCE = new DomainProviderFactory();

    private SingletonHolder() {
    }

    public static DomainProviderFactory getInstance() {
      return INSTANCE;
    }
  }
}
