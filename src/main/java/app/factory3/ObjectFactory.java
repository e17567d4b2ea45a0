/*
 * Hands out a new PromoCodeInfo on each get() call with no inputs, while the factory itself is one
 * shared instance.
 */
package app.factory3;

import dagger.internal.Factory;

public final class ObjectFactory implements Factory<PromoCodeInfo> {
  @Override
  public PromoCodeInfo get() {
    return newInstance();
  }

  public static ObjectFactory create() {
    return SingletonHolder.getInstance();
  }

  public static PromoCodeInfo newInstance() {
    return new PromoCodeInfo();
  }

  public static final class SingletonHolder {
    /**
     * Built once, when the holder class is first used, and shared by every create() caller.
     */
    public static final ObjectFactory INSTANCE = new ObjectFactory();

    private SingletonHolder() {}

    public static ObjectFactory getInstance() {
      return INSTANCE;
    }
  }
}
