/*
 * Dagger factory for CouponEmptyUseCase, which takes no dependencies, so one shared factory object
 * can serve every caller.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;

public final class CouponEmptyUseCaseFactory implements Factory<CouponEmptyUseCase> {
  @Override
  public CouponEmptyUseCase get() {
    return newInstance();
  }

  /**
   * Returns the same Holder.INSTANCE every time. The JVM initializes the holder class on first use
   * and makes that initialization thread-safe.
   */
  public static CouponEmptyUseCaseFactory create() {
    return Holder.getInstance();
  }

  public static CouponEmptyUseCase newInstance() {
    return new CouponEmptyUseCase();
  }

  public static final class Holder {
    public static final CouponEmptyUseCaseFactory INSTANCE = new CouponEmptyUseCaseFactory();

    private Holder() {}

    public static CouponEmptyUseCaseFactory getInstance() {
      return INSTANCE;
    }
  }
}
