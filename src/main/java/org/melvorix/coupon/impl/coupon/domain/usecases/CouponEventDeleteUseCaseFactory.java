/*
 * Supplies CouponEventDeleteUseCase to Dagger, built around a
 * couponrepositories.CouponBlockRepository that is resolved from its provider on each get() call.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import couponrepositories.CouponBlockRepository;
import javax.inject.Provider;

public final class CouponEventDeleteUseCaseFactory implements Factory<CouponEventDeleteUseCase> {
  public final Provider<CouponBlockRepository> couponRepositoryProvider;

  public CouponEventDeleteUseCaseFactory(Provider<CouponBlockRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public CouponEventDeleteUseCase get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static CouponEventDeleteUseCaseFactory create(
      Provider<CouponBlockRepository> couponRepositoryProvider) {
    return new CouponEventDeleteUseCaseFactory(couponRepositoryProvider);
  }

  /**
   * Construction path used by get(), which builds a new use case on each call.
   */
  public static CouponEventDeleteUseCase newInstance(CouponBlockRepository couponRepository) {
    return new CouponEventDeleteUseCase(couponRepository);
  }
}
