/*
 * Supplies a ThirdPartyClient from AppModuleProviders.INSTANCE.provideThirdParty, which takes no
 * inputs, through a factory object shared via SingletonHolder.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import thirdparty.ThirdPartyClient;

public final class ThirdPartyProviderFactory implements Factory<ThirdPartyClient> {
  @Override
  public ThirdPartyClient get() {
    return provideThirdParty();
  }

  /**
   * Always returns SingletonHolder.INSTANCE. Only the factory is shared; each get() still calls
   * the module method.
   */
  public static ThirdPartyProviderFactory create() {
    return SingletonHolder.getInstance();
  }

  public static ThirdPartyClient provideThirdParty() {
    return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideThirdParty());
  }

  public static final class SingletonHolder {
    public static final ThirdPartyProviderFactory INSTANCE = new ThirdPartyProviderFactory();

    private SingletonHolder() {
    }

    public static ThirdPartyProviderFactory getInstance() {
      return INSTANCE;
    }
  }
}
