/*
 * Supplies an XOInterface from AppModuleProviders.INSTANCE.provideXO, with no inputs, through one
 * factory object shared via SingletonHolder.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import xointerface.XOInterface;

public final class XOProviderFactory implements Factory<XOInterface> {
  @Override
  public XOInterface get() {
    return provideXO();
  }

  public static XOProviderFactory create() {
    return SingletonHolder.getInstance();
  }

  public static XOInterface provideXO() {
    // This method is static, so it can be used without a factory. A null result throws a
    // NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideXO());
  }

  public static final class SingletonHolder {
    public static final XOProviderFactory INSTANCE = new XOProviderFactory();

    private SingletonHolder() {
    }

    public static XOProviderFactory getInstance() {
      return INSTANCE;
    }
  }
}
