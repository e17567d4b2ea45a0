package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import repository.CouponEventRepository;
import zc.a_2;

/**
 * Yields CouponEventLineUseCase. Each get() creates a separate instance from whatever repository
 * the provider returns at that moment.
 */
public final class CouponEventLineUseCaseFactory implements Factory<CouponEventLineUseCase> {
  public final a_2<CouponEventRepository> couponRepositoryProvider;

  public CouponEventLineUseCaseFactory(a_2<CouponEventRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public CouponEventLineUseCase get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static CouponEventLineUseCaseFactory create(
      a_2<CouponEventRepository> couponRepositoryProvider) {
    return new CouponEventLineUseCaseFactory(couponRepositoryProvider);
  }

  public static CouponEventLineUseCase newInstance(CouponEventRepository couponRepository) {
    return new CouponEventLineUseCase(couponRepository);
  }
}
