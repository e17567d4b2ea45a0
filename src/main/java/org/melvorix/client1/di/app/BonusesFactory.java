/*
 * Supplies Bonuses from AppModuleProviders.INSTANCE, which needs no inputs. One stateless factory
 * object is shared through SingletonHolder, and create always returns it.
 */
package org.melvorix.client1.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.melvorix.core.data.bonuses.Bonuses;

public final class BonusesFactory implements Factory<Bonuses> {
  @Override
  public Bonuses get() {
    return provideBonuses();
  }

  public static BonusesFactory create() {
    return SingletonHolder.getInstance();
  }

  public static Bonuses provideBonuses() {
    return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideBonuses());
  }

  /**
   * The JVM creates INSTANCE when this holder class is first initialized, which happens on the
   * first getInstance call.
   */
  public static final class SingletonHolder {
    public static final BonusesFactory INSTANCE = new BonusesFactory();

    private SingletonHolder() {
    }

    public static BonusesFactory getInstance() {
      return INSTANCE;
    }
  }
}
